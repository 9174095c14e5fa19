package com.belnonex.evmelix.api.connection.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookiesJar(private val cookiesRepository: CookiesRepository) : CookieJar {

    /**
     * The same stored cookies are sent for every URL; the host is not checked.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> =
            cookiesRepository.getCookies().toMutableList()

    /**
     * Each response replaces the whole stored set, so cookies from earlier responses not repeated
     * here are dropped.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookiesRepository.clearCookies()
        cookiesRepository.saveCookies(cookies)
    }
}
