/*
 * Binds the model's streams to a View for the length of one start/stop cycle. onStart starts the
 * model, stores the view, and observes state and error on the main thread. onStop clears those
 * subscriptions, drops the view, and stops the model. handleState maps each State to View calls,
 * hiding progress once a load finishes.
 */
package com.belnonex.evmelix.encryption.encryption_key

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class EncryptionKeyPresenter
@Inject
constructor(
    private val model: EncryptionKey.Model
) : EncryptionKey.Presenter {

    private var view: EncryptionKey.View? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onStart(view: EncryptionKey.View) {
        // The model starts before its streams are observed. With EncryptionKeyModel the state
        // subject replays its latest value on subscription.
        model.onStart()
        this.view = view
        compositeDisposable.addAll(
            model.state
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleState(it)
                },
            model.error
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleError(it)
                }
        )
    }

    override fun onStop() {
        compositeDisposable.clear()
        // Null-safe view calls then ignore any emission that still arrives after stop.
        view = null
        model.onStop()
    }

    override fun loadScreen() {
        model.loadScreen()
    }

    private fun handleState(state: EncryptionKey.State) {
        when (state) {
            is EncryptionKey.State.None -> view?.hideProgress()
            is EncryptionKey.State.Processing -> view?.showProgress()
            is EncryptionKey.State.ShowPlaceholderView -> {
                view?.showPlaceholderView()
                view?.hideProgress()
            }
            is EncryptionKey.State.ShowImportKeyView -> {
                view?.showImportKeyView(state.userRole)
                view?.hideProgress()
            }
            is EncryptionKey.State.ShowKeyImportedView -> {
                view?.showKeyImportedView(state.encryptionKey)
                view?.hideProgress()
            }
            is EncryptionKey.State.Error -> {
                // An Error state hides progress, shows the load error and then closes the screen.
                view?.hideProgress()
                view?.showCanNotLoadScreenError()
                view?.closeView()
            }
        }
    }

    private fun handleError(error: Throwable) {
        // Errors without a message are not shown.
        error.message?.let { view?.showMessage(it) }
    }
}
