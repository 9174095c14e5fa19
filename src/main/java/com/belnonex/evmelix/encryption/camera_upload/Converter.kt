/*
 * One-way conversion of a value of type From into type To.
 */
package com.belnonex.evmelix.encryption.camera_upload

interface Converter<From, To> {
    fun convert(value: From): To
}
