package com.mirotro.a30seconds.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/**
 * The program's start here (README): the stand-ins, then App and SplashActivity under Robolectric, driven by
 * commands from the arguments (separated by ';') or, without arguments, from standard input, one a line:
 * tap ID|TEXT (ID@N/M: a touch at the Nth of M parts across it), type ID TEXT ({sms} is the code the API stand-in issued
 * to the phone typed on the screen), swipe ID|TEXT up|down|left|right, wait SECONDS, hold ID|TEXT SECONDS,
 * choose FILE... (the gallery's files, to the open picker or camera screen), back, png FILE, quit; ID|TEXT#N names the
 * Nth in screen order.
 */
public class Start {
    public static void main(String[] args) {
        System.setProperty("start.commands", String.join(" ", args));
        Result r = new JUnitCore().run(Request.method(AppRun.class, "run"));
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
