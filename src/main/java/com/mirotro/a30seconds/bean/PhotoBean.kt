/*
 * Holds one link_url; Serializable, so it can pass through Java serialization.
 */
package com.mirotro.a30seconds.bean

import java.io.Serializable

data class PhotoBean(val link_url: String) : Serializable
