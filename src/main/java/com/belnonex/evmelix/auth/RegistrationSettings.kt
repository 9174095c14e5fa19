/*
 * Declares a registration URL, captcha width and height, and a background color string for
 * implementations to supply.
 */
package com.belnonex.evmelix.auth

interface RegistrationSettings {
    fun registrationUrl(): String
    val captchaWidth: Int
    val captchaHeight: Int
    val backgroundColor: String
}
