/*
 * Runs queued migration jobs one after another and mirrors their progress in a foreground
 * notification posted through a bound MigrationService. start subscribes one chain over
 * pendingJobs, and each stage a job emits is paired with that job and throttled. Every service
 * call goes through withService, which binds lazily and queues consumers until the binding
 * connects. The stage, error and completion handlers update the notification and inform listeners.
 * cancel disposes the chain, removes the notification and unbinds.
 */
package telrador;

import io.reactivex.rxjava3.schedulers.Schedulers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.util.Pair;

import app.lifecycle2.ValueConsumer;
import app.log.Log2;
import app.notify.manager.NotificationHost;
import platform.FeatureFlags;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.belnonex.evmelix.migration.MigrationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class MigrationManager implements MigrationController {
    /**
     * Static, so all instances share this one thread for subscribing and walking the job list.
     */
    private static final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    private final Context context;
    /**
     * Set when concatMap subscribes to a job, so renderError reports the job that was last
     * started; it stays null if nothing started.
     */
    private MigrationJob currentJob;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<MigrationListener> listeners;
    private final NotificationFactory notifications;
    /**
     * Jobs are never removed, so a later start walks the whole list again.
     */
    private final List<MigrationJob> pendingJobs;
    /**
     * Set by start and cleared on finish, error or cancel; while it is true, start does nothing.
     */
    private boolean running = false;
    /**
     * Null until the binder connects and again after releaseService.
     */
    private MigrationService service;
    /**
     * Non-null from the first bind request until releaseService, which tells withService that a
     * binding is already pending or active.
     */
    private ServiceConnection connection;
    /**
     * Consumers queued while the binding is pending, run in order once it connects.
     */
    private final List<ValueConsumer> waiting = new ArrayList();

    public MigrationManager(Context context, NotificationHost notificationHost) {
        this.context = context;
        this.notifications = new NotificationFactory(context, notificationHost);
        this.pendingJobs = new ArrayList();
        this.listeners = new ArrayList();
    }

    /**
     * Shows the initialization notification before the job's first stage arrives.
     */
    private void showStarting(final MigrationJob migrationJob) {
        withService(new ValueConsumer() {
            @Override
            public void accept(Object ms) {
                startForegroundNotification((MigrationService) ms);
            }
        });
    }

    private Observable observeJob(MigrationJob migrationJob) {
        this.currentJob = migrationJob;
        return migrationJob.observe();
    }

    /**
     * Binds the service on first use and keeps it until cancel; until the binding connects, the
     * consumers wait in order, and they are dropped if the binder is of another type.
     */
    private synchronized void withService(ValueConsumer valueConsumer) {
        MigrationService migrationService = this.service;
        if (migrationService != null) {
            valueConsumer.accept(migrationService);
        } else {
            // Calls made before the first connection wait for the one binding.
            this.waiting.add(valueConsumer);
            if (this.connection != null) {
                return;
            }
            this.connection = new ServiceConnection() {
                public void onServiceDisconnected(ComponentName componentName) {
                }

                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    // Any other binder leaves the consumers in waiting and the service unset.
                    if (iBinder instanceof MigrationService.MigrationBinder) {
                        synchronized (MigrationManager.this) {
                            MigrationService bound = ((MigrationService.MigrationBinder) iBinder).getService();
                            service = bound;
                            // Copying and clearing first means the loop walks a list nothing else
                            // can change, even when a consumer calls back into this manager.
                            List<ValueConsumer> consumers = new ArrayList(waiting);
                            waiting.clear();
                            for (ValueConsumer consumer : consumers) {
                                consumer.accept(bound);
                            }
                        }
                    }
                }
            };
            // BIND_AUTO_CREATE creates the service if it isn't running, and the binding lasts
            // until releaseService unbinds it.
            this.context.bindService(new Intent(this.context, MigrationService.class), this.connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * The next withService binds anew. A second call finds connection null and only clears
     * service.
     */
    private synchronized void releaseService() {
        if (this.connection != null) {
            this.context.unbindService(this.connection);
            this.connection = null;
        }
        this.service = null;
    }

    /**
     * true removes the notification along with leaving the foreground.
     */
    private static void stopForegroundOnError(MigrationService service) {
        service.stopForeground(true);
    }

    /**
     * Every stage uses the same id as the starting notification, so it replaces what is shown;
     * when FeatureFlags.isForegroundEnabled() is true, the data-sync foreground type is passed
     * too. A Completed stage leaves the foreground but keeps the notification and calls
     * onProgress. A Failed stage stays in the foreground, so its retry action stays visible, and
     * calls onError and logs.
     */
    private void applyStage(MigrationJob job, MigrationStage migrationStage, MigrationService service) {
        if (FeatureFlags.isForegroundEnabled()){
            service.startForeground(
                    5,
                    notifications.buildNotification(migrationStage),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            );
        } else {
            service.startForeground(5, notifications.buildNotification(migrationStage));
        }
        if (migrationStage instanceof MigrationStage.Completed) {
            service.stopForeground(false);
            notifyStarted(job);
        }
        if (migrationStage instanceof MigrationStage.Failed) {
            Throwable error = ((MigrationStage.Failed) migrationStage).getError();
            notifyError(job, error);
            Log2.info("MigrationModelImpl", "renderStage: " + error);
            Log2.errorWithException(MigrationManager.class.getSimpleName(), error);
        }
    }

    /**
     * Uses id 5 like applyStage, so the first stage replaces this notification.
     */
    private void startForegroundNotification(MigrationService service) {
        if (FeatureFlags.isForegroundEnabled()){
            service.startForeground(
                    5,
                    notifications.buildStartingNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            );
        } else {
            service.startForeground(5, notifications.buildStartingNotification());
        }
    }

    /**
     * Removes the notification as it leaves the foreground.
     */
    private static void stopForegroundOnCancel(MigrationService service) {
        service.stopForeground(true);
    }

    /**
     * Called only for Completed stages; null entries are skipped because addListener accepts null.
     */
    private void notifyStarted(MigrationJob migrationJob) {
        for (MigrationListener migrationListener : this.listeners) {
            if (migrationListener != null) {
                migrationListener.onProgress(migrationJob);
            }
        }
    }

    private void notifyError(MigrationJob migrationJob, Throwable th) {
        for (MigrationListener migrationListener : this.listeners) {
            if (migrationListener != null) {
                migrationListener.onError(migrationJob, th);
            }
        }
    }

    /**
     * Runs when the chain completes normally, after sample has delivered the final stage.
     */
    private void onFinished() {
        this.running = false;
        // false keeps the last notification visible after leaving the foreground; with no stage
        // shown, no service was bound.
        if (this.connection != null) {
            withService(new ValueConsumer() {
                @Override
                public void accept(Object ms) {
                    ((MigrationService) ms).stopForeground(false);
                }
            });
        }
    }

    /**
     * Unlike the Completed path, this removes the notification. Listeners receive currentJob,
     * which is null if the chain failed before any job was observed.
     */
    private void renderError(Throwable th) {
        withService(new ValueConsumer() {
            @Override
            public void accept(Object ms) {
                stopForegroundOnError((MigrationService) ms);
            }
        });
        this.running = false;
        notifyError(this.currentJob, th);
        Log2.errorWithException(MigrationManager.class.getSimpleName() + " renderError: ", th);
    }

    /**
     * Stages that arrive before the binding connects are queued in withService and applied in
     * order once it does.
     */
    private void renderStage(final MigrationJob job, final MigrationStage s) {
        withService(new ValueConsumer() {
            @Override
            public void accept(Object ms) {
                applyStage(job, s, (MigrationService) ms);
            }
        });
    }

    /**
     * clear disposes the chain but leaves the container usable, so start can run again later.
     */
    @Override
    public void cancel() {
        this.disposables.clear();
        this.running = false;
        // With no service bound yet, this first binds one and then stops and unbinds it once
        // connected.
        withService(new ValueConsumer() {
            @Override
            public void accept(Object ms) {
                stopForegroundOnCancel((MigrationService) ms);
                releaseService();
            }
        });
    }

    @Override
    public void addJobs(MigrationJob... migrationJobArr) {
        this.pendingJobs.addAll(Arrays.asList(migrationJobArr));
    }

    /**
     * Listeners are called in the order they were added.
     */
    @Override
    public void addListener(MigrationListener migrationListener) {
        this.listeners.add(migrationListener);
    }

    @Override
    public void start() {
        // Only one chain runs at a time.
        if (!this.running) {
            this.running = true;
            // Jobs run one after another, and each stage carries the job that produced it; stage
            // updates are throttled to one per second
            this.disposables.add(Observable.fromIterable(this.pendingJobs)
                    .filter(job -> job.isCompleted())
                    .doOnNext(job -> showStarting(job))
                    .concatMap(job -> observeJob(job).map(stage -> new Pair<>(job, stage)))
                    .sample(1, TimeUnit.SECONDS, true).subscribeOn(scheduler)
                    .subscribe(pair -> renderStage((MigrationJob) ((Pair) pair).first, (MigrationStage) ((Pair) pair).second),
                            error -> renderError((Throwable) error),
                            () -> onFinished()));
        }
    }
}
