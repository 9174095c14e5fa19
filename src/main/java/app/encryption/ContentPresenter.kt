/*
 * Connects the encryption model to a view: attachView starts the model and subscribes to its state
 * and error streams, turning each emission into view calls on the main thread. onStop drops both
 * subscriptions, clears the view and stops the model, so emissions after it reach no view.
 */
package app.encryption

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

class ContentPresenter(
    private val model: EncryptionViewContract,
) : EncryptionPresenterContract {

    private var view: EncryptionKeyView? = null
    private val disposables = CompositeDisposable()

    /**
     * The model is started before the view is stored, and both streams deliver on the scheduler
     * from AndroidSchedulers.mainThread().
     */
    override fun attachView(view: EncryptionKeyView) {
        model.onStart()
        this.view = view
        disposables.addAll(
            model.state
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> { handleState(it as EncryptionState) }),
            model.observeState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> { handleError(it as Throwable) }),
        )
    }

    override fun detachView() {
        model.refresh()
    }

    override fun onStop() {
        // clear, rather than dispose, keeps the container usable, so a later attachView can add
        // new subscriptions.
        disposables.clear()
        view = null
        model.onStop()
    }

    /**
     * Checking is the only state that shows the loading indicator; every other branch hides it.
     */
    private fun handleState(state: EncryptionState) {
        when (state) {
            is EncryptionState.Loading -> view?.hideLoading()
            is EncryptionState.Checking -> view?.showLoading()
            is EncryptionState.NoEncryption -> {
                view?.navigateBack()
                view?.hideLoading()
            }
            is EncryptionState.RoleLoaded -> {
                view?.setUserRole(state.userRole)
                view?.hideLoading()
            }
            is EncryptionState.KeyAvailable -> {
                view?.showError(state.encryptionKey)
                view?.hideLoading()
            }
            is EncryptionState.Error -> {
                view?.hideLoading()
                view?.showEmpty()
                view?.showProgress()
            }
        }
    }

    private fun handleError(error: Throwable) {
        // Errors without a message are dropped and show nothing.
        val errorMessage = error.message ?: return
        view?.showMessage(errorMessage)
    }

}
