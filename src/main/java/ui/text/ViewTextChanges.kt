/*
 * Extension giving any TextView a text-change observable with an initial value.
 */
package ui.text

import android.widget.TextView
import com.jakewharton.rxbinding4.InitialValueObservable

internal fun TextView.textChanges(): InitialValueObservable<CharSequence> {
    return TextChangesObservable(this)
}
