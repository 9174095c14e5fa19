/*
 * Reports the root view's top system-bar inset to a callback whenever insets are applied, choosing
 * how to measure it by platform version.
 */
package com.belnonex.evmelix.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belnonex.evmelix.core.system.SystemVersion

fun View.doOnApplyWindowInsetsListener(onInsetsReady: (topInset: Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
        onInsetsReady(
            when {
                SystemVersion.greaterOrEqualToR() ->
                    view.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).top
                SystemVersion.greaterOrEqualToMarshmallow() -> view.rootWindowInsets.stableInsetTop
                else -> insets.systemWindowInsetTop
            }
        )
        // Passing the insets on keeps the view's default inset handling after the callback has
        // run.
        ViewCompat.onApplyWindowInsets(view, insets)
    }
}
