/*
 * Feeds the opening-page screenUrl and jumpUrl values to SplashView, and an empty map sends empty
 * strings.
 */
package com.mirotro.a30seconds.vm

import android.app.Activity
import com.mirotro.a30seconds.view.SplashView

class OpeningPageSplashHandler(private val activity: Activity) : (Map<String, String>) -> Unit {
    override fun invoke(map: Map<String, String>) {
        if (map.isEmpty()) {
            SplashView.updateSplashData(activity, "", "")
            return
        }
        // A missing screenUrl skips the update, and a missing jumpUrl throws at !!.
        map["screenUrl"]?.let {
            val schemeURL = map["jumpUrl"]
            SplashView.updateSplashData(activity, it, schemeURL!!)
        }
    }
}
