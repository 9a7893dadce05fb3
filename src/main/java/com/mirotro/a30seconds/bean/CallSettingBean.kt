/*
 * Holds microphone and speaker switch states, both defaulting to on.
 */
package com.mirotro.a30seconds.bean

data class CallSettingBean(
    val switchMic: Boolean = true,
    val switchSpeaker: Boolean = true
) {
    @JvmName("switchMicOf") fun getSwitchMic() = switchMic
    @JvmName("switchSpeakerOf") fun getSwitchSpeaker() = switchSpeaker
}
