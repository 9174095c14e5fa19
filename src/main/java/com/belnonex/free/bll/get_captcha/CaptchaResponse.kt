package com.belnonex.free.bll.get_captcha

/**
 * Answer of the captcha request: the captcha picture, or null when the server sent none.
 */
data class CaptchaResponse(
    val gd_image: String?
)
