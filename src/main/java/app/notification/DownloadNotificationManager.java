/*
 * Turns track-list snapshots into a single download notification and relays its cancel, resume and
 * pause actions to registered transfer callbacks. onBind wraps each built info in a Result and
 * pushes it into a BehaviorSubject. The chain subscribed in the constructor keeps the latest value
 * per second, drops empty or disabled results, skips infos equal to the previous one, and posts on
 * a single-thread scheduler under id 9. Broadcast actions, named with this class's canonical name
 * as prefix, pass through a Throttle before reaching the listeners. onFailure fills the listener
 * list and onSuccess removes from it.
 */
package app.notification;

import app.contract.AppComponent;
import errorhandling.TransferCounters;
import app.jobs.notify.PendingIntentFactory;
import app.jobs.notify.PendingIntentProvider;
import app.listeners2.SessionListener;
import app.listeners2.TrackList;
import app.listeners2.TransferCallback;
import app.log.Log2;
import app.network.state.DownloadState;
import app.notify.manager.NotificationHost;
import app.result.Result;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import app.throttle.Throttle;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Wraps Notifier with additional interface that better serve the needs
 * of download representation in the notification bar
 *
 */
public class DownloadNotificationManager implements SessionListener {
    @NonNull
    private final List<TransferCallback> listeners = new CopyOnWriteArrayList<>();
    @NonNull
    private final BehaviorSubject<Result> updates = BehaviorSubject.create();
    @NonNull
    private final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    @NonNull
    private final Throttle taskQueue = new Throttle();
    @NonNull
    private final Context context;
    @NonNull
    private final NotificationHost notificationPoster;
    @NonNull
    private final NotificationFactory notificationFactory;
    @NonNull
    private final AppComponent enabledCheck;
    @NonNull
    private final PendingIntentFactory pendingIntentFactory;
    @NonNull
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast is handed to taskQueue rather than handled inside onReceive.
            taskQueue.run(() -> handleAction(intent));
        }

        private void handleAction(Intent intent) {
            String action = intent.getAction();

            // The action is compared against the full prefixed names that registerAction used.
            if (action.equals(buildActionName("CANCEL_ALL"))) {
                // Listeners are told first, then the notification with id 9 is removed.
                notifyCanceled();
                cancelNotification();
            } else if (action.equals(buildActionName("RESUME_ALL"))) {
                // Resume reaches each listener through onComplete.
                notifyResumed();
            } else if (action.equals(buildActionName("PAUSE_ALL"))) {
                // Pause reaches each listener through onError with DownloadState.OTHER.
                notifyPaused();
            }
        }
    };

    public DownloadNotificationManager(@NonNull Context context,
                                       @NonNull NotificationHost notificationLauncher,
                                       @NonNull NotificationFactory notificationFactory,
                                       @NonNull AppComponent isEnabledCheck) {
        this.context = context;
        this.notificationPoster = notificationLauncher;
        this.notificationFactory = notificationFactory;
        this.enabledCheck = isEnabledCheck;
        // Built from the stored context, so it must follow the context assignment.
        this.pendingIntentFactory = new PendingIntentProvider(getContext());
        // Receivers and the subscription come last, after every field they use is assigned.
        registerReceivers();
        subscribe();
    }

    /**
     * filter runs before map, so extractInfo only sees present Results; distinctUntilChanged
     * relies on DownloadNotificationInfo.equals, so an unchanged snapshot posts nothing.
     */
    private void subscribe() {
        // at most one notification update per second
        updates
                .throttleLatest(1L, TimeUnit.SECONDS)
                .filter(this::canShowNotification)
                .map(DownloadNotificationManager::extractInfo)
                .distinctUntilChanged()
                .observeOn(scheduler)
                .subscribe(this::onInfoReady);
    }

    private void onInfoReady(DownloadNotificationInfo info) {
        showNotification(info);
    }

    @NonNull
    private String buildActionName(String action) {
        // For example, CANCEL_ALL becomes app.notification.DownloadNotificationManager.CANCEL_ALL.
        return String.format("%s.%s", DownloadNotificationManager.class.getCanonicalName(), action);
    }

    @NonNull
    private Context getContext() {
        return context;
    }

    private void registerReceivers() {
        registerAction("CANCEL_ALL");
        registerAction("RESUME_ALL");
        registerAction("PAUSE_ALL");
    }

    private void showNotification(@NonNull DownloadNotificationInfo info) {
        postNotification(notificationFactory.buildInfoNotification(getContext(), info));
    }

    private void postNotification(@NonNull Notification notification) {
        // Uses the fixed id 9, the same one cancelNotification removes.
        notificationPoster.notify(notification, 9);
    }

    private boolean canShowNotification(Result info) {
        // Re-reads the enabled check at emission time, on top of the check made in onBind.
        return info.isPresent() && (Boolean) enabledCheck.invoke();
    }

    @NonNull
    private static DownloadNotificationInfo extractInfo(Result info) {
        return (DownloadNotificationInfo) info.getValue();
    }

    private void registerAction(String action) {
        try {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver.
            ContextCompat.registerReceiver(context, actionReceiver, new IntentFilter(buildActionName(action)),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (SecurityException e) {
            // A SecurityException is logged, that action stays unregistered, and construction
            // continues.
            Log2.error(getClass().getSimpleName(), e.getMessage());
        }
    }

    private void notifyCanceled() {
        for (TransferCallback worker : listeners) {
            worker.onCancel();
        }
    }

    private void notifyPaused() {
        for (TransferCallback worker : listeners) {
            worker.onError(DownloadState.OTHER);
        }
    }

    private void notifyResumed() {
        for (TransferCallback worker : listeners) {
            worker.onComplete();
        }
    }

    private void cancelNotification() {
        notificationPoster.cancel(9);
    }


    @Override
    public void onBind(@NonNull TrackList tracks, @NonNull TransferCounters counters) {
        // Empty lists or a disabled state push nothing, so the subject keeps its last Result.
        if (!tracks.isEmpty() && (Boolean) enabledCheck.invoke())
            updates.onNext(Result.of(new NotificationInfoBuilder().createInfo(
                    getContext(),
                    tracks,
                    pendingIntentFactory,
                    counters)));
    }

    @Override
    public void onSuccess(TransferCallback listener) {
        // Removing a listener that is not present has no effect.
        listeners.remove(listener);
    }

    @Override
    public void onFailure(TransferCallback listener) {
        // The contains check keeps each listener in the list only once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }
}
