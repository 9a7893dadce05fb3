/*
 * Stores a received configuration map in the shared Constant.appGlobConfig, replacing any previous
 * value.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.constant.Constant

object AppGlobConfigSetter :
    (Map<String, String>) -> Unit {
    override fun invoke(p1: Map<String, String>) {
        Constant.appGlobConfig = p1
    }
}
