/*
 * Runs the registered migration commands one after another off the caller's thread and mirrors
 * their progress in the foreground notification of a bound MigrationService. startMigration builds
 * an Rx chain that skips commands whose canExecute is false, shows a start notification,
 * concatenates each command's stages, throttles them and hands them to renderStage, renderError or
 * onMigrationsFinished. Every service access goes through getService, which runs the action at
 * once when bound or queues it until the binding connects. Listeners hear about each command's
 * success or error stage, and stopMigration cancels the chain and unbinds.
 */
package com.belnonex.evmelix.migration.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;

import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.migration.MigrationService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class MigrationModelImpl implements MigrationModel {

    /**
     * Static, so every instance subscribes its migration chain on this same single thread rather
     * than on the caller's.
     */
    private static final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    /**
     * Holds the running chain; clear disposes it but keeps the container usable for a later
     * startMigration.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final Context context;

    /**
     * Stops a second chain from starting; it is reset on stop, on a stream error and on
     * completion.
     */
    private boolean migrationInProgress = false;

    private final List<MigrationCommand> migrationCommands;

    private final List<MigrationListener> listeners;

    /**
     * The command whose execute was called last, which renderError reports a stream error against.
     */
    private MigrationCommand currentMigrationCommand;

    /**
     * Non-null only while bound: set in onServiceConnected and cleared by releaseService.
     */
    private MigrationService migrationService;

    /**
     * Non-null from the moment a bind is requested until release, so further getService calls
     * during binding do not bind again.
     */
    private ServiceConnection serviceConnection;

    /**
     * Actions waiting for a binding; they are run in call order once it connects.
     */
    private final List<ParamAction<MigrationService>> pendingActions = new ArrayList<>();

    private static final String TAG = "MigrationModelImpl";

    /**
     * Copies the varargs into a mutable list so addCommands and removeCommands can edit it.
     */
    public MigrationModelImpl(Context context, MigrationCommand... migrationCommands) {
        this.context = context;
        this.migrationCommands = new ArrayList<>(Arrays.asList(migrationCommands));
        this.listeners = new ArrayList<>();
    }

    @Override
    public void startMigration() {
        // A call while a chain is already running does nothing.
        if (!migrationInProgress) {
            migrationInProgress = true;
            // concatMap runs commands strictly one after another, and each stage carries the
            // command that produced it. sample keeps at most one stage per second, and its
            // true flag still delivers the last one on completion, so a final SuccessStage or
            // ErrorStage is not dropped.
            compositeDisposable.add(Observable.fromIterable(migrationCommands)
                    .filter(MigrationCommand::canExecute)
                    .doOnNext(this::showStartNotification)
                    .concatMap(command -> executeCommand(command).map(stage -> new Pair<>(command, stage)))
                    .sample(1, TimeUnit.SECONDS, true)
                    .subscribeOn(scheduler)
                    .subscribe(pair -> renderStage(pair.first, pair.second), this::renderError,
                            this::onMigrationsFinished));
        }
    }

    @Override
    public void stopMigration() {
        compositeDisposable.clear();
        migrationInProgress = false;
        // If the bind is still pending, this action waits in the queue, then drops the foreground
        // state and unbinds once the service connects.
        getService(service -> {
            service.stopForeground(true);
            releaseService();
        });
    }

    /**
     * Synchronized with getService and the connection callback; nulling the connection makes a
     * repeated release unbind only once.
     */
    private synchronized void releaseService() {
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
        migrationService = null;
    }

    @Override
    public void addCommands(MigrationCommand... commands) {
        // Duplicates are kept, so a command added twice runs twice.
        migrationCommands.addAll(Arrays.asList(commands));
    }

    @Override
    public void removeCommands(MigrationCommand... commands) {
        // removeAll drops every occurrence of each given command, matched by equals.
        migrationCommands.removeAll(Arrays.asList(commands));
    }

    @Override
    public void addListener(MigrationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(MigrationListener listener) {
        // Only the first occurrence of a listener that was added more than once is removed.
        listeners.remove(listener);
    }

    private void renderStage(MigrationCommand command, MigrationStage stage) {
        getService(service -> {
            // Id 5 is the same id the start notification uses, so each stage replaces that
            // notification instead of adding a new one.
            service.startForeground(5,
                    new MigrationNotificationFactory(context).create(stage));
            // After a success the service leaves the foreground but the notification stays; an
            // error stage leaves the service in the foreground.
            if (stage instanceof MigrationStage.SuccessStage) {
                service.stopForeground(false);
                notifyAboutCommandFinishedSuccessfully(command);
            }
            // An ErrorStage arrives as a value, not a stream error, so the chain goes on with the
            // next command.
            if (stage instanceof MigrationStage.ErrorStage) {
                Throwable throwable = ((MigrationStage.ErrorStage) stage).getThrowable();
                notifyAboutCommandFinishedWithError(command, throwable);
                Log.e(TAG, "renderStage: " + throwable);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Reached when a command's observable errors; this ends the whole chain, so the remaining
     * commands do not run and onMigrationsFinished is not called.
     */
    private void renderError(Throwable throwable) {
        // true also removes the notification.
        getService(service -> service.stopForeground(true));
        migrationInProgress = false;
        notifyAboutCommandFinishedWithError(currentMigrationCommand, throwable);
        Log.e(TAG, "renderError: " + throwable);
        throwable.printStackTrace();
    }

    private void onMigrationsFinished() {
        migrationInProgress = false;
        // false keeps the last notification visible after leaving the foreground.
        getService(service -> service.stopForeground(false));
    }

    /**
     * Example: three calls made before the bind connects queue three actions and bind once, and
     * onServiceConnected then runs all three in call order.
     */
    private synchronized void getService(ParamAction<MigrationService> onBind) {
        if (migrationService != null) {
            onBind.execute(migrationService);
        } else {
            pendingActions.add(onBind);
            // A bind is already in flight, and the queued action will run when it connects.
            if (serviceConnection != null) {
                return;
            }
            serviceConnection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // Any other binder is ignored, and the queued actions keep waiting.
                    if (service instanceof MigrationService.MigrationBinder) {
                        synchronized (MigrationModelImpl.this) {
                            MigrationService bound = ((MigrationService.MigrationBinder) service).getService();
                            migrationService = bound;
                            // Loops over a copy and clears the queue first, so if an action
                            // releases the service, later getService calls queue into the emptied
                            // list instead of the one being iterated.
                            List<ParamAction<MigrationService>> actions = new ArrayList<>(pendingActions);
                            pendingActions.clear();
                            for (ParamAction<MigrationService> action : actions) {
                                action.execute(bound);
                            }
                        }
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            // BIND_AUTO_CREATE creates the service if it is not running.
            context.bindService(new Intent(context, MigrationService.class), serviceConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    private void notifyAboutCommandFinishedWithError(MigrationCommand command, Throwable throwable) {
        for (MigrationListener listener :
                listeners) {
            // Null entries in the list are skipped.
            if (listener != null) {
                listener.onError(command, throwable);
            }
        }
    }

    private void notifyAboutCommandFinishedSuccessfully(MigrationCommand command) {
        for (MigrationListener listener :
                listeners) {
            // Listeners are called in registration order, and null entries are skipped.
            if (listener != null) {
                listener.onFinished(command);
            }
        }
    }

    private Observable<MigrationStage> executeCommand(MigrationCommand command) {
        // Set before subscribing so a thrown error of this command is reported against it.
        this.currentMigrationCommand = command;
        return command.execute();
    }

    private void showStartNotification(MigrationCommand command) {
        // The same start notification is shown for each command, and the stages of that command
        // then replace it.
        getService(service -> service.startForeground(
                5,
                new MigrationNotificationFactory(context).createStartNotification()
        ));
    }
}
