/*
 * Holds an activity result code and its optional returned Intent.
 */
package com.mirotro.a30seconds.comm

import android.content.Intent

data class Result(val resultCode: Int, val data: Intent?)
