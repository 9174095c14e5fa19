/*
 * Declares a javax.inject qualifier that marks backup-specific bindings of a type at injection
 * points.
 */
package com.belnonex.evmelix.backup.feaute_availability

import javax.inject.Qualifier

@Qualifier
@Retention(value = AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class Backup
