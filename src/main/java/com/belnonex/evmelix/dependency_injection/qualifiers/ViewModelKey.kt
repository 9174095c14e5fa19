/*
 * Dagger map key that files each ViewModel binding under its class in a multibound map.
 */
package com.belnonex.evmelix.dependency_injection.qualifiers

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
