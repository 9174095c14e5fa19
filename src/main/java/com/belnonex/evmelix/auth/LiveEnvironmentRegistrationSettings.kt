/*
 * Supplies fixed registration settings: captcha width and height from private constants and a
 * white background. The registration URL is read from string resources through the held Context
 * each time it is requested.
 */
package com.belnonex.evmelix.auth

import android.content.Context

import com.belnonex.evmelix.R

class LiveEnvironmentRegistrationSettings(private val context: Context) : RegistrationSettings {
    override val captchaWidth: Int
        get() = CAPTCHA_WIDTH

    override val captchaHeight: Int
        get() = CAPTCHA_HEIGHT

    override val backgroundColor: String
        get() = "#FFFFFF"

    override fun registrationUrl(): String {
        return context.getString(R.string.registration_url)
    }

    companion object {
        private const val CAPTCHA_WIDTH = 117
        private const val CAPTCHA_HEIGHT = 24
    }
}
