/*
 * Immutable update record; forceUpdate and totalSize are strings, while newest and versionNumber
 * are integers.
 */
package com.mirotro.a30seconds.bean

data class VersionUpdateData(
    val description: String,
    val downloadUrl: String,
    val forceUpdate: String,
    val newest: Int,
    val totalSize: String,
    val versionName: String,
    val versionNumber: Int,
)
