/*
 * Holds one VerificationToken string and also exposes it through a lower-camel-case property.
 */
package com.mirotro.a30seconds.bean

data class Data(
        val VerificationToken: String
) {
    /**
     * JvmName is required because both properties would otherwise compile to the same JVM getter,
     * getVerificationToken, and clash.
     */
    @get:JvmName("verificationTokenAlias") val verificationToken: String get() = VerificationToken
}
