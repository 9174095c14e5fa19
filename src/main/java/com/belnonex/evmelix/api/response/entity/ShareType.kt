package com.belnonex.evmelix.api.response.entity

/**
 * The value is the wire string for each share kind; lookups by string must match it exactly.
 */
enum class ShareType(val value: String) {
    Directory("sharedir"),
    File("sharelink"),
    ShareUpload("shareupload"),
    MailUpload("mailupload")
}
