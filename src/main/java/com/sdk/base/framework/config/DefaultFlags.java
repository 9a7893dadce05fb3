/*
 * Holds a mutable, shared debug flag that starts as false.
 */
package com.sdk.base.framework.config;

public class DefaultFlags {
    public static Boolean debug = false;
}
