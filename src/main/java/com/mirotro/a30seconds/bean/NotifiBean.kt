/*
 * Pairs NotifiData entries with pendingCount and count, both held as strings.
 */
package com.mirotro.a30seconds.bean

import java.util.ArrayList

data class NotifiBean(var pendingCount: String, var count: String,val list:ArrayList<NotifiData>)
