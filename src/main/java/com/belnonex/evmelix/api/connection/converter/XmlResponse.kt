/*
 * Memberless marker annotation, retained at runtime so reflection can detect it.
 */
package com.belnonex.evmelix.api.connection.converter

@Retention(AnnotationRetention.RUNTIME)
annotation class XmlResponse()
