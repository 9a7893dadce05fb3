package com.mirotro.a30seconds.start;

import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Iterator;

/** Run by Start, not by surefire: the app from its launcher, one command at a time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        Host.standIns();
        Host h = new Host();
        h.launch(SplashActivity.class);
        show(h);
        String given = System.getProperty("start.commands", "").trim();
        // A blank property means commands are read from standard input until it ends.
        Iterator<String> cmds = given.isEmpty() ? new BufferedReader(new InputStreamReader(System.in)).lines().iterator()
                : Arrays.asList(given.split("\\s*;\\s*")).iterator();
        while (cmds.hasNext()) {
            // The limit of 3 keeps everything after the second word as one part: "type et_desc the
            // call dropped" gives type, et_desc and "the call dropped".
            String[] c = cmds.next().trim().split("\\s+", 3);
            // A blank line splits into one empty string and is skipped.
            if (c[0].isEmpty()) continue;
            System.out.println("> " + String.join(" ", c));
            try {
                switch (c[0]) {
                    // Rejoining the parts lets tap name text with spaces.
                    case "tap": h.tap(c.length > 2 ? c[1] + " " + c[2] : c[1]); break;
                    // {sms} is replaced by h.smsCode() only where it appears; type with no text
                    // types an empty string.
                    case "type": h.type(c[1], c.length < 3 ? "" : c[2].contains("{sms}") ? c[2].replace("{sms}", h.smsCode()) : c[2]); break;
                    case "swipe": {
                        String s = c[1] + (c.length > 2 ? " " + c[2] : "");
                        // The last word is the direction and the rest the target: "swipe my list
                        // up" gives "my list" and "up". With one word, lastIndexOf is -1, so the
                        // target is "" and the word is the direction.
                        h.swipe(s.substring(0, Math.max(0, s.lastIndexOf(' '))), s.substring(s.lastIndexOf(' ') + 1));
                        break;
                    }
                    // Seconds are parsed as a double, so fractions are allowed.
                    case "wait": h.pass(Double.parseDouble(c[1])); break;
                    case "back": h.back(); break;
                    // The parts are rejoined and split on whitespace, so several file names can
                    // follow choose.
                    case "choose": h.choose((c[1] + (c.length > 2 ? " " + c[2] : "")).split("\\s+")); break;
                    case "hold": h.hold(c[1], Double.parseDouble(c[2])); break;
                    case "png": h.png(c[1]); break;
                    case "quit": return;
                    // An unknown command prints the usage line and the loop goes on.
                    default: System.out.println("commands: tap ID|TEXT[#N|@N/M], type ID TEXT, swipe ID|TEXT up|down|left|right, wait SECONDS, hold ID|TEXT SECONDS, choose FILE..., back, png FILE, quit");
                }
            } catch (AssertionError e) {
                System.out.println(e.getMessage());
            } catch (Exception e) {
                System.out.println(e + (e.getStackTrace().length > 0 ? " at " + e.getStackTrace()[0] : ""));
            }
            show(h);
        }
    }

    /**
     * The toast last printed, kept so show prints each toast once rather than after every later
     * command.
     */
    private static android.widget.Toast toast;

    private static void show(Host h) throws Exception {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // The comparison is by identity, so only a newly shown toast is printed.
        if (t != null && t != toast) System.out.println("[toast] " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        toast = t;
        System.out.println("[screen] " + h.describe());
        // The screenshot is rewritten after every command, so the file always shows the current
        // screen.
        h.png("target/screen.png");
    }
}
