/*
 * Runs an action once the device is online by watching network state changes, and can show a toast
 * while the device is offline and waiting. Each execute call replaces the previous pending wait,
 * so at most one action is queued per instance, and the action runs on the main thread.
 */
package com.belnonex.evmelix.loading.camera_upload.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import app.network2.NetworkStateBundle;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class InternetAvailableActionExecutor {

    /**
     * Holds the current waiting subscription; clearing it disposes of an earlier action that has
     * not run yet.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final NetworkStateChangeObserver networkStateChangeObserver;
    private final MessageBuilderFactory messageBuilderFactory;
    private final Context context;

    @Inject
    InternetAvailableActionExecutor(Context context,
                                           @ToastMessage MessageBuilderFactory messageBuilderFactory) {
        this.context = context;
        this.messageBuilderFactory = messageBuilderFactory;
        // The observer is built here from the injected context rather than injected, so each
        // executor watches network changes through its own observer.
        networkStateChangeObserver = new NetworkStateChangeObserver(context);
    }

    public void execute(Action action, boolean showToast) {
        // Clearing first drops any earlier wait, so a second call made before the device comes
        // online cancels the first action.
        compositeDisposable.clear();

        // distinct drops any state equal to one already seen in this subscription, so the same
        // offline state does not show the toast twice.
        compositeDisposable.add(networkStateChangeObserver.stateObservable()
                .distinct()
                .doOnNext(state -> {
                    if (!state.isOnline() && showToast) {
                        showErrorMessage();
                    }
                })
                .filter(NetworkStateBundle::isOnline)
                // Only the first online state runs the action; a later reconnect does not repeat it.
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> action.execute(), Throwable::printStackTrace));
    }

    private void showErrorMessage() {
        // Posts to the main looper because doOnNext runs on whatever thread emits network states,
        // and showing a toast needs a looper thread.
        new Handler(Looper.getMainLooper()).post(() ->
                messageBuilderFactory
                        .create()
                        .setText(R.string.err_no_internet)
                        .build(context)
                        .show());
    }
}
