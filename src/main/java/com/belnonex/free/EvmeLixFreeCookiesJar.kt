package com.belnonex.free

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

object EvmeLixFreeCookiesJar : CookieJar {

    private val storage = HashMap<HttpUrl, List<Cookie>>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Replaces all cookies kept for this exact URL with a copy of the latest response's list.
        storage[url] = cookies.toMutableList()
    }

    /**
     * Reads every stored list, whatever URL it came from, keeping those cookies that
     * match the request; empty when nothing is stored.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        storage.values.flatten().filter { it.matches(url) }
}
