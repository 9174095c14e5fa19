package com.belnonex.himedia.bll.get_token

/**
 * Every field is nullable, so a missing token arrives as null.
 */
class TokenResponse(
    /**
     * Ответ API, содержащий токен доступа.
     *
     * @property access_token Токен доступа.
     */

    val access_token: String?
) {
}
