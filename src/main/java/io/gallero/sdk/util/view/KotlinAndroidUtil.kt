package io.gallero.sdk.util.view

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/**
 * Recurses through ContextWrapper base contexts until a LifecycleOwner is found; any other Context
 * yields null.
 */
fun Context.unwrapLifecycleOwner(): LifecycleOwner? {
    return when (this) {
        is LifecycleOwner -> this
        is ContextWrapper -> baseContext.unwrapLifecycleOwner()
        else -> null
    }
}
