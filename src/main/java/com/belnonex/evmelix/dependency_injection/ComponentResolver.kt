/*
 * Gives Contexts, Views and Fragments access to the ApplicationComponent through
 * ApplicationComponent.from. The inject helpers return lazy delegates that run the provider lambda
 * against the component on first read, so nothing is looked up until the property is used.
 */
package com.belnonex.evmelix.dependency_injection

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent

val Context.applicationComponent: ApplicationComponent
    get() = ApplicationComponent.from(this)

val View.applicationComponent: ApplicationComponent
    get() = context.applicationComponent

inline fun <reified T : Any> Context.inject(noinline provide: ApplicationComponent.() -> T) =
        lazy { applicationComponent.provide() }

inline fun <reified T : Any> View.inject(noinline provide: ApplicationComponent.() -> T) =
        lazy { applicationComponent.provide() }

/**
 * requireContext runs on first read, so reading the property before the fragment is attached
 * throws IllegalStateException.
 */
inline fun <reified T : Any> Fragment.inject(noinline provide: ApplicationComponent.() -> T) =
        lazy { requireContext().applicationComponent.provide() }

/** The form the view models call: ComponentResolver.getApplicationComponent(context). */
object ComponentResolver {
    @JvmStatic
    fun getApplicationComponent(context: Context): ApplicationComponent = context.applicationComponent
}
