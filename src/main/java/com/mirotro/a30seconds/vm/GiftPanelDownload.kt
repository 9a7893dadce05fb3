/*
 * Installs a disk HTTP response cache in the external "svga" folder, then passes the gift list to
 * the view model's download.
 */
package com.mirotro.a30seconds.vm

import android.content.Context
import android.net.http.HttpResponseCache
import com.mirotro.a30seconds.view.gift.GiftModel
import java.io.File

class GiftPanelDownload(private val context: Context, private val vm: HomeVM) :
    (List<GiftModel>) -> Unit {
    override fun invoke(giftList: List<GiftModel>) {
        val httpResponseCacheDirectory = File(context.getExternalFilesDir(null), "svga")
        //设置Http缓存的目录和大小
        HttpResponseCache.install(httpResponseCacheDirectory, 1024L * 1024L * 128)
        vm.download(context, giftList as ArrayList<GiftModel>)
    }
}
