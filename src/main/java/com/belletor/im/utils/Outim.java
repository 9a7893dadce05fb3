package com.belletor.im.utils;

/**
 * Debug log of the IM modules (System.out reaches logcat on a device).
 */
public class Outim {

    public static void out(String msg) {
        System.out.println("xinleim: " + msg);
    }
}
