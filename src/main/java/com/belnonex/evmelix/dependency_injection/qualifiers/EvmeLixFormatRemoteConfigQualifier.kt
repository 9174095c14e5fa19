/*
 * Javax qualifier that tells apart injected bindings of the same type, usable on functions,
 * parameters and fields.
 */
package com.belnonex.evmelix.dependency_injection.qualifiers

import javax.inject.Qualifier

@Qualifier
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class EvmeLixFormatRemoteConfigQualifier
