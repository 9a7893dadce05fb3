/*
 * Declares a class with no fields, so its instances carry nothing but their type.
 */
package com.mirotro.a30seconds.bean

class RefreshLoc
