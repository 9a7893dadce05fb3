/*
 * Wraps a replaceable CallSettingBean reference to carry call settings together.
 */
package com.mirotro.a30seconds.bean

data class CallSettingEvent(var setting: CallSettingBean)
