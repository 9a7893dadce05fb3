/*
 * Uploads local files to one fixed OSS bucket through a shared client and reports progress and the
 * object path to an IOssCallBack. init must run before any upload, because it builds the client
 * with a credentials provider for the given type and either a debug or a regional endpoint. Object
 * keys are a folder prefix plus a random name that keeps the file's extension.
 */
package com.mirotro.a30seconds.utils.oss

import android.text.TextUtils
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.mirotro.a30seconds.App
import java.io.File
import kotlin.LazyThreadSafetyMode

class OssUtils {

    companion object{
        /**
         * Set only by init; uploading before that throws UninitializedPropertyAccessException, and
         * each init call replaces the client.
         */
        private lateinit var oss: OSS
        @get:JvmName("instance0")
        val instance: OssUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            OssUtils()
        }
        fun getInstance() = instance
        /**
         * Overwritten by OSSAuthCredentialsProvider on each token fetch; init reads it only while
         * building the endpoint.
         */
        var regionId = "cn-shanghai"
        @get:JvmName("domain0")
        var domain = ""
        fun getDomain() = domain
        //开发环境
        private const val DEV_ENDPOINT = "http://oss.dev.service.example"
    }

    /**
     * progress gets a whole percentage from 0 to 100; success gets the object key with a leading
     * slash.
     */
    interface IOssCallBack{

        fun success(url: String)

        fun progress(progress: Int)

        fun failure()

    }

    private val mBucket = "30s-static"

    fun init(type: Int) {
        val config = ClientConfiguration()
        config.connectionTimeout = 15 * 1000
        config.socketTimeout = 15 * 1000
        config.maxConcurrentRequest = 5
        config.maxErrorRetry = 2
        val provider = OSSAuthCredentialsProvider(type)
        // A region delivered by a later token fetch only reaches clients built by later init
        // calls.
        val endpoint = if (App.instance.isApkInDebug()) DEV_ENDPOINT else "https://oss-${regionId}.aliyuncs.com"
        oss = OSSClient(App.app,endpoint, provider, config)
    }

    fun uploadByPath(folder: String?,localFile: String?, callBack: IOssCallBack?) {
        // Bad input is reported through failure rather than thrown.
        if (TextUtils.isEmpty(folder) || TextUtils.isEmpty(localFile)) {
            Log.w("AsyncPutImage", "ObjectNull")
            callBack?.failure()
            return
        }
        val f = File(localFile)
        if (!f.exists()) {
            Log.w("AsyncPutImage", "FileNotExist")
            localFile?.let { Log.w("LocalFile", it) }
            callBack?.failure()
            return
        }
        // Example: folder img/ and photo.jpg give img/ plus 10 to 20 random characters, the
        // current millisecond time and .jpg.
        val path = folder + createFileName(localFile!!)
        val put = PutObjectRequest(mBucket, path, localFile)
        put.progressCallback = OSSProgressCallback { _, currentSize, totalSize ->
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            // Example: 512 of 2048 bytes gives 512*100/2048 = 25; multiplying first keeps integer
            // division from yielding 0.
            callBack?.progress((currentSize * 100 / totalSize).toInt())
        }
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?){
                // The key carries no host; OssUtils.domain holds that after a token fetch.
                callBack?.success("/$path")
            }

            override fun onFailure(request: PutObjectRequest?,
                                   clientExcepion: ClientException?,
                                   serviceException: ServiceException?) {
                var info = ""
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace()
                    info = clientExcepion.toString()
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.errorCode)
                    Log.e("RequestId", serviceException.requestId)
                    Log.e("HostId", serviceException.hostId)
                    Log.e("RawMessage", serviceException.rawMessage)
                    info = serviceException.toString()
                }
                Log.d("PutObject", info)
                callBack?.failure()
            }
        })
    }

    inner class PicUpLoadBean(var fileName: String, var picPath: String, var callBack: IOssCallBack)

    /**
     * Uploads start back to back without waiting, so they run concurrently, finish in any order,
     * and each reports to its own bean's callback.
     */
    fun multiUploadByPath(folder: String, pathList: List<PicUpLoadBean>) {
        for (i in 0 until pathList.size) {
            val ossCallback = pathList[i].callBack
            uploadByPath(folder,pathList[i].picPath, ossCallback)
        }
    }

    /**
     * Takes everything from the last dot on, so clip.mp4 gives .mp4; without a dot no extension is
     * added.
     */
    private fun createFileName(localFile: String) : String{
        val start = localFile.lastIndexOf(".")
        val realName = if (start >= 0) localFile.substring(start) else ""
        return randomStr() + System.currentTimeMillis() + realName
    }
    private fun randomStr(): String{
        val sb = java.lang.StringBuilder()
        val source = ArrayList<Char>()
        val originStr = "123456789zxcvbnmasdfghjklqwertyuiop"
        for (elem in originStr) source.add(elem)
        val s = (10..20).random()
        (1..s).onEach {
            sb.append(source.random())
        }
        return sb.toString()
    }
}
