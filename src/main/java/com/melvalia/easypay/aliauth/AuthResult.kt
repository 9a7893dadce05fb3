package com.melvalia.easypay.aliauth

/**
 * Alipay's auth answer: resultStatus and memo, and the "k=v&k=v" result string with the
 * result_code, auth_code and user_id it grants.
 */
class AuthResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val memo: String? = rawResult["memo"]
    private val fields = rawResult["result"].orEmpty().split("&")
        .map { it.split("=", limit = 2) }.filter { it.size == 2 }
        .associate { it[0] to it[1].removeSurrounding("\"") }
    val resultCode: String? = fields["result_code"]
    val authCode: String? = fields["auth_code"]
    val userId: String = fields["user_id"].orEmpty()

    override fun toString() = "resultStatus=$resultStatus, memo=$memo, resultCode=$resultCode"
}
