/*
 * javax.inject qualifier that tells MediaPlayer-tagged bindings apart; runtime retention keeps it
 * visible to reflection.
 */
package com.belnonex.evmelix.player.annotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class MediaPlayer
