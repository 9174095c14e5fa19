/*
 * Shows upload state as a system notification and turns its buttons into calls on the registered
 * JobActionListeners. onDataChanged builds a ProgressDisplayNotificationInfo from the job bundle
 * and pushes it into a BehaviorSubject. A subscription started in the constructor samples that
 * subject once per second, drops repeats, and builds and posts the notification on a single-thread
 * scheduler. onProgressChanged and onProgressClear track the job currently in progress, which is
 * what the per-job cancel action targets. Button presses arrive as broadcasts at a receiver
 * registered in the constructor, keyed by action strings prefixed with the class name.
 */
package com.belnonex.evmelix.views.uploadstatus.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.Formatter;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.pending_intents.factory.EvmeLixPendingIntentFactory;
import com.belnonex.evmelix.activity.pending_intents.factory.PendingIntentFactory;
import com.belnonex.evmelix.api.connection.gateway.EvmeLixGatewaySettings;
import com.belnonex.evmelix.core.manager.TimeSkippableActionExecutor;
import com.belnonex.evmelix.core.notification.CancelNotificationAction;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.upload.ItemsCountBundle;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;
import com.belnonex.evmelix.core.upload.interfaces.IProgressDisplayViewService;
import com.belnonex.evmelix.core.upload.interfaces.JobActionListener;
import com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayView;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;
import com.belnonex.evmelix.core.utils.math.TransformProgressValue;
import com.belnonex.evmelix.notification.NotificationCompatBuilderExtKt;
import com.belnonex.evmelix.utils.notifications.NotificationIds;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ProgressDisplayNotification implements ProgressDisplayView {
    /**
     * Action suffixes. createActionKeyWithTag adds the class-name prefix, and the same full
     * strings are used both to register the receiver and to build the button intents, so the two
     * must stay in step.
     */
    private static final String ACTION_CANCEL = "CANCEL";
    private static final String ACTION_CANCEL_ALL = "CANCEL_ALL";
    private static final String ACTION_RESUME_ALL = "RESUME_ALL";
    private static final String ACTION_PAUSE_ALL = "PAUSE_ALL";
    /**
     * Sampling window in seconds: the notification is rebuilt at most once per second, from the
     * newest info.
     */
    private static final int PERIOD_FOR_NOTIFICATION_UPDATE = 1;

    /**
     * Copy-on-write so the receiver can iterate while listeners are added or removed from another
     * thread.
     */
    private final List<JobActionListener> jobActionListeners = new CopyOnWriteArrayList<>();
    /**
     * Holds the latest notification info; onDataChanged pushes into it and
     * subscribeToBehaviorSubject consumes it.
     */
    private final BehaviorSubject<Optional<ProgressDisplayNotificationInfo>> notificationInfoBehaviorSubject = BehaviorSubject.create();
    /**
     * A single dedicated thread, so notifications are built and posted one at a time in emission
     * order.
     */
    private final Scheduler notificationUpdateScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    /**
     * Both ids are drawn in the constructor. notificationIdGeneral carries the summary
     * notification and the foreground service, and notificationIdProgress is cancelled whenever
     * the tracked job ends.
     */
    private final int notificationIdProgress;
    private final int notificationIdGeneral;
    private final EvmeLixGatewaySettings evmeLixGatewaySettings;
    private final Context context;
    private final IProgressDisplayViewService progressServiceListener;
    private final PendingIntentFactory pendingIntentFactory;
    private final DisplayNotificationActionFactory displayNotificationActionFactory;
    /**
     * Every broadcast is handled through this executor rather than directly in onReceive.
     */
    private final TimeSkippableActionExecutor timeSkippableActionExecutor = new TimeSkippableActionExecutor();

    private final BroadcastReceiver notificationActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            timeSkippableActionExecutor.execute(() -> {
                final String action = intent.getAction();

                // The received action is compared against the full prefixed keys, so only the four
                // registered actions do anything and any other action is ignored.
                if (action.equals(createActionKeyWithTag(ACTION_CANCEL))) {
                    cancelJob();
                } else if (action.equals(createActionKeyWithTag(ACTION_CANCEL_ALL))) {
                    cancelAllJobs();
                } else if (action.equals(createActionKeyWithTag(ACTION_RESUME_ALL))) {
                    resumeAllJobs();
                } else if (action.equals(createActionKeyWithTag(ACTION_PAUSE_ALL))) {
                    pauseAllJobs();
                }
            });
        }
    };
    /**
     * Holds a job only while its status is IN_PROGRESS, otherwise null; the per-job cancel button
     * acts on it.
     */
    private JobWrapper jobInProgress;
    /**
     * Latest counts from onDataChanged; isUploadFinished reads them.
     */
    private ItemsCountBundle itemsCountBundle;

    public ProgressDisplayNotification(@NonNull Context context,
                                       @NonNull IProgressDisplayViewService progressServiceListener,
                                       DisplayNotificationActionFactory displayNotificationActionFactory) {
        this.context = context;
        // Comes after the context assignment because registering calls getContext().
        registerReceiver();

        this.progressServiceListener = progressServiceListener;
        this.displayNotificationActionFactory = displayNotificationActionFactory;
        this.notificationIdGeneral = NotificationIds.generateNotificationId();
        this.notificationIdProgress = NotificationIds.generateNotificationId();
        this.evmeLixGatewaySettings = EvmeLixGatewaySettings.getInstance();
        this.pendingIntentFactory = new EvmeLixPendingIntentFactory(getContext());
        registerReceiver();
        subscribeToBehaviorSubject();
    }

    @NonNull
    private Context getContext() {
        return context;
    }

    @Override
    public void onDataChanged(@NonNull IJobsBundle jobsBundle, @NonNull ItemsCountBundle itemsCountBundle) {
        // Clears the progress notification when there are no jobs, when the tracked job is no
        // longer in the bundle, or when the gateway is not authorized. jobInProgress is reset at
        // the same time, so the cancel button cannot target a job that is gone.
        if (jobsBundle.isEmpty() || !jobsBundle.isJobWrapperInList(jobInProgress) || !evmeLixGatewaySettings.isAuthorized()) {
            jobInProgress = null;
            cancelNotification(notificationIdProgress);
        }

        // New info is pushed only when jobs exist and the user is authorized. An empty bundle
        // pushes nothing, so the subject keeps its last value.
        if (!jobsBundle.isEmpty() && evmeLixGatewaySettings.isAuthorized()) {
            notificationInfoBehaviorSubject.onNext(Optional.of(new ProgressDisplayNotificationInfoFactory().create(getContext(), jobsBundle, pendingIntentFactory, itemsCountBundle)));
        }

        // Saved for isUploadFinished, which reads it when the sampled info is handled later on the
        // notification thread.
        this.itemsCountBundle = itemsCountBundle;
    }

    @Override
    public void onProgressChanged(@NonNull JobWrapper wrapper) {
        setJobInProgress(wrapper);
    }

    @Override
    public void onProgressClear() {
        jobInProgress = null;
        cancelNotification(notificationIdProgress);
    }

    private void setJobInProgress(@NonNull JobWrapper wrapper) {
        // A wrapper with status IN_PROGRESS is kept. Any other status clears the field, which
        // leaves the cancel action with nothing to act on.
        jobInProgress = wrapper.getStatus() == JobLoadingStatus.IN_PROGRESS ? wrapper : null;
    }

    @Override
    public void addJobActionListener(@NonNull JobActionListener listener) {
        // Skips duplicates so that each listener is called once per action.
        if (!jobActionListeners.contains(listener)) {
            jobActionListeners.add(listener);
        }
    }

    @Override
    public void removeJobActionListener(@NonNull JobActionListener listener) {
        jobActionListeners.remove(listener);
    }

    private void registerReceiver() {
        registerReceiverForAction(ACTION_CANCEL);
        registerReceiverForAction(ACTION_CANCEL_ALL);
        registerReceiverForAction(ACTION_RESUME_ALL);
        registerReceiverForAction(ACTION_PAUSE_ALL);
    }

    private void registerReceiverForAction(@NonNull String actionName) {
        try {
            // Not exported, so only broadcasts from this app reach the receiver. A
            // SecurityException is logged as a warning and leaves that one action unregistered,
            // while the other actions still register.
            ContextCompat.registerReceiver(getContext(), notificationActionReceiver, new IntentFilter(createActionKeyWithTag(actionName)), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (final SecurityException e) {
            Log.w(getClass().getSimpleName(), e.getMessage());
        }
    }

    /**
     * Posting goes through the injected factory's action object, and cancelling goes through a new
     * CancelNotificationAction.
     */
    private void notifyNotification(int id, @NonNull final Notification notification) {
        displayNotificationActionFactory.create(getContext(), notification, id).execute();
    }

    private void cancelNotification(int id) {
        new CancelNotificationAction(getContext(), id).execute();
    }

    @NonNull
    private Notification createInfoNotification(@NonNull ProgressDisplayNotificationInfo info) {
        // Every info notification shares the group "GROUP" and maximum priority, and tapping it
        // fires the info's pendingIntent.
        final NotificationCompat.Builder builder = NotificationCompatBuilderExtKt.createNotificationCompatBuilder(getContext())
                .setGroup("GROUP")
                .setSmallIcon(getIconForNotification())
                .setContentTitle(info.title)
                .setContentIntent(info.pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        configureActionButtons(info, builder);

        // While any job remains in any state the notification gets the ongoing progress layout;
        // otherwise it gets the finished layout.
        if (!isNoMoreJobs(info)) {
            configureRunningUploadNotification(info, builder);
        } else {
            configureAfterUploadNotification(info, builder);
        }

        return builder.build();
    }

    private void configureActionButtons(@NonNull ProgressDisplayNotificationInfo info, @NonNull NotificationCompat.Builder builder) {
        // Buttons follow the info flags. With only hasPaused set you get Resume all and Cancel
        // all; with only hasInProgress set you get Pause all and Cancel all; with every flag false
        // there are no buttons.
        if (info.hasFailed || info.hasPaused) {
            builder.addAction(R.drawable.ic_notif_action_refresh,
                    getContext().getString(R.string.progress_display_view_resume_all),
                    getPendingIntentForAction(getContext(), ACTION_RESUME_ALL));
        }

        if (info.hasInProgress || info.hasInQueue) {
            builder.addAction(R.drawable.ic_notif_action_pause,
                    getContext().getString(R.string.progress_display_view_pause_all),
                    getPendingIntentForAction(getContext(), ACTION_PAUSE_ALL));
        }

        if (info.hasFailed || info.hasPaused || info.hasInProgress || info.hasInQueue) {
            builder.addAction(R.drawable.ic_notif_action_cancel,
                    getContext().getString(R.string.progress_display_view_cancel_all),
                    getPendingIntentForAction(getContext(), ACTION_CANCEL_ALL));
        }
    }

    /**
     * True when no job is left in any state or when the stored counts are empty.
     */
    private boolean isUploadFinished(@NonNull ProgressDisplayNotificationInfo info) {
        return isNoMoreJobs(info) ||
                itemsCountBundle.isEmpty();
    }

    /**
     * True only when all four state flags are false.
     */
    private boolean isNoMoreJobs(@NonNull ProgressDisplayNotificationInfo info) {
        return !(info.hasFailed || info.hasPaused || info.hasInProgress || info.hasInQueue);
    }

    private void configureRunningUploadNotification(@NonNull ProgressDisplayNotificationInfo info, @NonNull NotificationCompat.Builder builder) {
        if (!info.hasFailed) {
            // The bar's max is 100, and its value is TransformProgressValue.transform of the
            // current progress and total size. When any job has failed, no bar is set.
            builder.setProgress(100, TransformProgressValue.transform(info.currentProgress, info.totalSize), info.indeterminateProgress);
        }

        // Ongoing stops the user from swiping the notification away while uploads run.
        builder.setOngoing(true);
        builder.setContentText(info.currentContentText);
    }

    private void configureAfterUploadNotification(@NonNull ProgressDisplayNotificationInfo info, @NonNull NotificationCompat.Builder builder) {
        // A max of zero removes the progress bar, auto-cancel dismisses the notification on tap,
        // and the text shows the total size in readable units.
        builder.setProgress(0, 0, false);
        builder.setAutoCancel(true);
        builder.setContentText(Formatter.formatFileSize(getContext(), info.totalSize));
    }

    @NonNull
    private PendingIntent getPendingIntentForAction(@NonNull Context context, @NonNull String action) {
        final Intent intent = new Intent(createActionKeyWithTag(action));
        // The explicit package keeps the broadcast inside this app, which matches the not-exported
        // registration.
        intent.setPackage(context.getPackageName());
        // All buttons use request code 0. Their actions differ, so each gets its own
        // PendingIntent, and FLAG_UPDATE_CURRENT only refreshes an existing one with the same
        // action. FLAG_IMMUTABLE keeps the holder of the intent from altering it.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @SuppressLint("CheckResult")
    private void subscribeToBehaviorSubject() {
        // sample emits the newest value once per second on RxJava's computation scheduler and
        // drops earlier ones. Authorization is checked again at that point. distinctUntilChanged
        // uses the info's equals to skip rebuilding unchanged info, and observeOn hands the work
        // to the single notification thread. The returned Disposable is not kept, hence the lint
        // suppression.
        notificationInfoBehaviorSubject.sample(PERIOD_FOR_NOTIFICATION_UPDATE, TimeUnit.SECONDS)
                .filter(optional -> optional.isPresent() && evmeLixGatewaySettings.isAuthorized())
                .map(optional -> optional.get())
                .distinctUntilChanged()
                .observeOn(notificationUpdateScheduler)
                .subscribe(this::updateNotification);
    }

    private void updateNotification(@NonNull ProgressDisplayNotificationInfo info) {
        final Notification infoNotification = createInfoNotification(info);

        // With every flag false, the finished notification is posted under notificationIdGeneral
        // and the foreground call is skipped. With any flag true and non-empty counts, this post
        // is skipped and the notification goes to startForegroundService under the same id
        // instead. With any flag true and empty counts, neither call runs.
        if (isNoMoreJobs(info)) {
            notifyNotification(notificationIdGeneral, infoNotification);
        }

        if (!isUploadFinished(info)) {
            progressServiceListener.startForegroundService(notificationIdGeneral, infoNotification);
        }
    }

    @NonNull
    private String createActionKeyWithTag(@NonNull String actionKey) {
        // For example, ACTION_CANCEL becomes
        // "com.belnonex.evmelix.views.uploadstatus.notification.ProgressDisplayNotification.CANCEL".
        return String.format("%s.%s", ProgressDisplayNotification.class.getCanonicalName(), actionKey);
    }

    private void cancelJob() {
        // Does nothing unless a job is tracked; every listener receives the same wrapper.
        if (jobInProgress != null) {
            for (JobActionListener listener : jobActionListeners) {
                listener.cancelJob(jobInProgress);
            }
        }
    }

    private void cancelAllJobs() {
        // The all-jobs actions here and below simply pass the call to every registered listener.
        for (JobActionListener listener : jobActionListeners) {
            listener.cancelAllJobs();
        }
    }

    private void resumeAllJobs() {
        for (JobActionListener listener : jobActionListeners) {
            listener.resumeAllJobs();
        }
    }

    private void pauseAllJobs() {
        for (JobActionListener listener : jobActionListeners) {
            listener.pauseAllJobs();
        }
    }

    @DrawableRes
    private int getIconForNotification() {
            return R.drawable.ic_notification_small_icon;
    }
}
