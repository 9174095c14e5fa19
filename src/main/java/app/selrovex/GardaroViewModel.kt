/*
 * Resolves a FileInfo2 into a server and a file, builds a WOPI URL from them and publishes success
 * or error states for the fragment. loadFile keeps only the newest load subscription alive.
 * reloadFile repeats the last load when connectivity returns, or when reload is called after a
 * 30-second gap. Subscriptions from loading, connectivity and onResult all go into one
 * CompositeDisposable, which onCleared disposes. retryLoad separately triggers a sync of the
 * current file.
 */
package app.selrovex

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.gardaro.GardaroUrlBuilder
import app.binding.ItemResolver
import app.binding.SourceResolver
import app.pelrilix.GardaroUiState
import app.dormerel.GardaroFileServer
import app.formats.StringResourceIds
import app.log.Logger2
import app.model.FileInfo2
import app.network.NetworkConnectivity
import app.util3.LoadResult
import app.util3.Resource
import io.reactivex.rxjava3.core.Completable
import callbacks.ResultCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class GardaroViewModel(
    private val urlBuilder: GardaroUrlBuilder,
    private val openGardaroFileFactory: ItemResolver,
    private val networkConnectivity: NetworkConnectivity,
    private val logger: Logger2,
    private val syncFileFactory: SourceResolver
) : ViewModel(), ResultCallback {

    private val statusSubject = SingleLiveEvent(logger)
    /**
     * Zero until the first reloadFile, so the first reload is never throttled.
     */
    private var lastReloadTime: Long = 0
    /**
     * state is the same object as statusSubject, exposed read-only with its element type fixed by
     * an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    val state: LiveData<Resource<GardaroUiState>> = statusSubject as LiveData<Resource<GardaroUiState>>
    /**
     * Starts disposed, so the first loadFile can dispose it without a null check.
     */
    private var fileSubscription: Disposable = Disposable.disposed()
    private var fileInfo: FileInfo2? = null
    private val disposables = CompositeDisposable()

    init {
        observeConnectivity()
    }

    private fun observeConnectivity() {
        // distinctUntilChanged plus skip(1) drops the state current at subscription, so only a
        // later change to CONNECTED reloads; e.g. DISCONNECTED then CONNECTED reloads once, while
        // an initial CONNECTED does not.
        disposables.add(
            networkConnectivity.observeConnectionState().distinctUntilChanged().skip(1)
                .filter { it == NetworkConnectivity.State.CONNECTED }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { reloadFile() },
                    { logger.logFatal(javaClass.name, it) }
                )
        )
    }

    private fun postSuccess(file: GardaroFileServer) {
        val url = urlBuilder.buildWopiUrl(file.server.serverUrl, file.file.fileId)
        statusSubject.postValue(
            Resource.Success(
                GardaroUiState(
                    url,
                    gardaroFile = file.file
                )
            )
        )
    }

    private fun postError(throwable: Throwable) {
        // The error state carries an empty URL and no file; the fragment reads only errorMessage
        // from it.
        statusSubject.postValue(
            Resource.Error(
                GardaroUiState(
                    "",
                    gardaroFile = null,
                    errorMessage = StringResourceIds.openFileError
                )
            )
        )
    }

    private fun noop() {

    }

    private fun reloadFile() {
        val fileInfo = this.fileInfo ?: return
        lastReloadTime = System.currentTimeMillis()
        loadFile(fileInfo)
    }

    fun loadFile(fileInfo: FileInfo2) {
        this.fileInfo = fileInfo
        // Disposing the previous subscription keeps an older load from posting after a newer one
        // starts.
        fileSubscription.dispose()
        fileSubscription = openGardaroFileFactory.resolve(fileInfo).produce()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it is LoadResult.Success) {
                    postSuccess(it.value)
                }
                if (it is LoadResult.Error) {
                    postError(it.value)
                }
            }, {
                logger.logFatal(javaClass.simpleName, it)
            }
            )
        disposables.add(fileSubscription)
    }

    fun retryLoad(retry: Boolean) {
        // Runs only when retry is true and a file was loaded; completion is ignored and failures
        // are logged.
        if (retry) {
            this.fileInfo?.let {
                (syncFileFactory.resolve(it).invoke() as Completable).subscribeOn(Schedulers.io())
                    .subscribe(
                        ::noop,
                        { logger.logFatal(javaClass.name, it) }
                    )
            }
        }
    }

    fun reload() {
        // Allows one reload per 30000 ms: with lastReloadTime at 10000, calls before 40000 return
        // early.
        if (lastReloadTime + 30000 > System.currentTimeMillis()) return
        reloadFile()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Non-null disposables passed in are kept so onCleared disposes them with the rest.
     */
    override fun onResult(result: Disposable?) {
        if (result != null) disposables.add(result)
    }
}
