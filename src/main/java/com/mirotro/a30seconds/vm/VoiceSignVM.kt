/*
 * Fetches the voice templates and uploads a recorded voice, exposing each result as LiveData.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.VoiceTemplateBean
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository

/**
 * @Describe 语音签音
 */
class VoiceSignVM : BaseViewModel() {

    val voiceTemplate = MutableLiveData<List<VoiceTemplateBean>?>()

    //上传语音
    val uploadVoice = MutableLiveData<Map<String, String>>()

    /**
     * 获取语音样本
     */
    fun getVoiceTemplate_2() {
        request({ NetworkService.api.getVoiceTemplate() }, {
            // This uses setValue rather than postValue, so this callback has to run on the main
            // thread.
            voiceTemplate.value = it
        })
    }

    /**
     * 上传语音
     */
    fun uploadVoice(param: Map<String, Any?>) {
        launch(
            {
                uploadVoice.value =    Repository.preprocessData(NetworkService.api.uploadVoice(param)).data
            }, {
                // As in VideoVM, the second block dismisses the dialog held by defUI.
                defUI.dismissDialog.call()
            }
        )
    }

}
