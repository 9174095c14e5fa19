/*
 * Cookie storage contract: read all cookies, save a list, clear them.
 */
package com.belnonex.evmelix.api.connection.cookie

import okhttp3.Cookie

interface CookiesRepository {
    fun getCookies(): List<Cookie>
    fun saveCookies(cookies: List<Cookie>)
    fun clearCookies()
}
