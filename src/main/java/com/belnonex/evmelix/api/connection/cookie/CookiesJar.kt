package com.belnonex.evmelix.api.connection.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookiesJar(private val cookiesRepository: CookiesRepository) : CookieJar {

    /**
     * Only stored cookies that match the URL and have not expired are sent.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> =
            cookiesRepository.getCookies()
                    .filter { it.expiresAt > System.currentTimeMillis() && it.matches(url) }
                    .toMutableList()

    /**
     * Each response replaces only stored cookies with the same name, domain and path; cookies
     * from earlier responses not repeated here are kept.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val kept = cookiesRepository.getCookies().filterNot { old ->
            cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
        }
        cookiesRepository.clearCookies()
        cookiesRepository.saveCookies(kept + cookies)
    }
}
