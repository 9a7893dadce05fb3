/*
 * Wraps a Data payload with a request ID and success flag.
 */
package com.mirotro.a30seconds.bean

data class FaceAuthBean(
    val Data: Data,
    val RequestId: String,
    val Success: Boolean
) {
    /**
     * Renamed on the JVM because this and the Data property would both produce getData().
     */
    @get:JvmName("dataAlias") val data: Data get() = Data
}
