/*
 * Declares an empty helper class with no fields or methods.
 */
package com.mirotro.a30seconds.bean;

public class PrepaidBeanHelper {
}
