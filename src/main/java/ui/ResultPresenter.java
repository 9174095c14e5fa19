/*
 * Calls release on a given Releasable once the network is online. While it waits with reload set,
 * each distinct offline state posts a connection-error snackbar. Only one wait is live at a time,
 * and any stream error is logged.
 */
package ui;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.builder.RequestBuilderProvider;
import app.lifecycle2.Releasable;
import app.log.Log2;
import app.network2.ConnectionHolder;
import app.network2.NetworkStateBundle;

public class ResultPresenter {
    private final Context context;
    private final RequestBuilderProvider messenger;
    private final ConnectionHolder repository;


    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();


    ResultPresenter(Context context, RequestBuilderProvider messenger, ConnectionHolder repository) {
        this.context = context;
        this.messenger = messenger;
        this.repository = repository;
    }

    /**
     * Only posts the snackbar, and only when the state is offline and reload is true.
     */
    private void reloadIfNeeded(boolean reload, NetworkStateBundle networkStateBundle) {
        if (!networkStateBundle.isOnline() && reload) {
            scheduleSnackbar();
        }
    }

    private static void finishLoading(Releasable releasable, NetworkStateBundle networkStateBundle) {
        releasable.release();
    }

    private void showError(Throwable e) {
        Log2.errorWithException(this.getClass().getSimpleName(), e);
    }

    private void showSnackbar() {
        this.messenger.newBuilder().setMessage(R.string.login_connection_error).setContext(this.context).show();
    }

    /**
     * doOnNext runs on whichever thread emits the state, which need not be main, so the snackbar
     * is posted to the main looper.
     */
    private void scheduleSnackbar() {
        new Handler(Looper.getMainLooper()).post(() -> this.showSnackbar());
    }

    // Waits for the first online state, then releases on the main thread.
    public void load(Releasable releasable, boolean reload) {
        // Clearing disposes the previous subscription, so a second load cancels the earlier wait,
        // and the earlier Releasable is not released by it.
        this.disposables.clear();
        // Order matters here. doOnNext sits before filter, so it still sees offline states, and
        // take(1) ends the stream after the first online state, so release runs at most once per
        // load. distinctUntilChanged compares states with equals. For example, offline, offline,
        // online gives one snackbar if the two offline states are equal, then one release.
        this.disposables.add(this.repository.observeNetworkState().distinctUntilChanged().doOnNext(networkStateBundle -> this.reloadIfNeeded(reload, networkStateBundle)).filter(networkStateBundle -> networkStateBundle.isOnline()).take(1).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(networkStateBundle -> ResultPresenter.finishLoading(releasable, networkStateBundle), throwable -> this.showError(throwable)));
    }
}
