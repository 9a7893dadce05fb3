/*
 * Replaces the shared Constant.appGlobConfig with the given map, so later reads of that field
 * return it.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.constant.Constant

fun storeAppGlobConfig(it: Map<String, String>) {
    Constant.appGlobConfig = it
}
