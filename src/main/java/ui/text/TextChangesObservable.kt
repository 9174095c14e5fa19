/*
 * Turns a TextView's text into an observable: subscribers first get the view's current text, then
 * the new text on each onTextChanged, until disposal removes the watcher from the view.
 */
package ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.android.MainThreadDisposable
import com.jakewharton.rxbinding4.InitialValueObservable
import io.reactivex.rxjava3.core.Observer

internal class TextChangesObservable(
    private val view: TextView
) : InitialValueObservable<CharSequence>() {

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener = TextWatcherDisposable(view, observer)
        // The observer gets the disposable before the watcher is attached, so it can dispose
        // before any text event arrives.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override val initialValue: CharSequence
        get() = view.text

    private class TextWatcherDisposable(
        private val view: TextView,
        private val observer: Observer<in CharSequence>
    ) : MainThreadDisposable(), TextWatcher {

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // A change that fires after disposal starts is not forwarded.
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

    }

}
