/*
 * Runs a single delayed action on the Android main thread, using RxJava to wait on a computation
 * thread before switching back. One Disposable holds the pending run. execute, isExecuting and
 * dismiss all read or replace it, so at most one action is pending at a time.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.delay_action_executor;

import com.belnonex.evmelix.core.interfaces.actions.Action;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MainThreadDelayActionExecutor implements DelayActionExecutor {
    /**
     * Milliseconds, the unit execute gives its delay argument.
     */
    public static final int COMMON_DELAY = 100;

    private Disposable subscription;

    public MainThreadDelayActionExecutor() {
        // Starting with an already disposed handle makes isExecuting false and dismiss a no-op
        // before the first execute, with no null checks needed.
        subscription = Disposables.disposed();
    }

    @Override
    public void execute(final Action action, int delay) {
        // Cancels any earlier pending action, so a quick second call replaces the first rather
        // than running both.
        dismiss();
        subscription = Single.just(action).subscribeOn(Schedulers.computation())
                .delay(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Action>() {
                    @Override
                    public void accept(Action action) throws Exception {
                        action.execute();
                    }
                });
    }

    @Override
    public boolean isExecuting() {
        // True from scheduling until the action has been delivered or dismissed, since the
        // subscriber marks itself disposed after a success.
        return !subscription.isDisposed();
    }

    @Override
    public void dismiss() {
        if (isExecuting()) {
            subscription.dispose();
        }
    }
}
