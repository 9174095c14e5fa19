package com.belnonex.evmelix.migration.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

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
     * One shared thread for all instances, so command subscription never runs in parallel.
     */
    private static final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final Context context;

    private boolean migrationInProgress = false;

    private final List<MigrationCommand> migrationCommands;

    private final List<MigrationListener> listeners;

    private MigrationCommand currentMigrationCommand;

    private MigrationService migrationService;

    private static final String TAG = "MigrationModelImpl";

    public MigrationModelImpl(Context context, MigrationCommand... migrationCommands) {
        this.context = context;
        // Copied into a mutable list so addCommands and removeCommands can change it later.
        this.migrationCommands = new ArrayList<>(Arrays.asList(migrationCommands));
        this.listeners = new ArrayList<>();
    }

    @Override
    public void startMigration() {
        // A second call while running is ignored until finish, error or stop resets the flag.
        if (!migrationInProgress) {
            migrationInProgress = true;
            // concatMap runs commands strictly one after another, keeping currentMigrationCommand
            // in step with the stages seen. sample keeps at most one stage per second, and its
            // true flag still delivers the last one on completion, so a final SuccessStage or
            // ErrorStage is not dropped.
            compositeDisposable.add(Observable.fromIterable(migrationCommands)
                    .filter(MigrationCommand::canExecute)
                    .doOnNext(this::showStartNotification)
                    .concatMap(this::executeCommand)
                    .sample(1, TimeUnit.SECONDS, true)
                    .subscribeOn(scheduler)
                    .subscribe(this::renderStage, this::renderError, this::onMigrationsFinished));
        }
    }

    @Override
    public void stopMigration() {
        // clear rather than dispose, so the same container still accepts the next startMigration.
        compositeDisposable.clear();
        migrationInProgress = false;
        getService(service -> service.stopForeground(true));
    }

    @Override
    public void addCommands(MigrationCommand... commands) {
        migrationCommands.addAll(Arrays.asList(commands));
    }

    @Override
    public void removeCommands(MigrationCommand... commands) {
        migrationCommands.removeAll(Arrays.asList(commands));
    }

    @Override
    public void addListener(MigrationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(MigrationListener listener) {
        listeners.remove(listener);
    }

    private void renderStage(MigrationStage stage) {
        getService(service -> {
            // Each stage replaces the foreground notification under the same id used by the start
            // notification.
            service.startForeground(5,
                    new MigrationNotificationFactory(context).create(stage));
            if (stage instanceof MigrationStage.SuccessStage) {
                // false keeps the success notification visible after leaving the foreground.
                service.stopForeground(false);
                // Because stages are sampled, a command whose SuccessStage was skipped in favour
                // of a later stage is not reported.
                notifyAboutCommandFinishedSuccessfully(currentMigrationCommand);
            }
            // An ErrorStage is a normal emission, so the stream keeps going with the next command.
            if (stage instanceof MigrationStage.ErrorStage) {
                Throwable throwable = ((MigrationStage.ErrorStage) stage).getThrowable();
                notifyAboutCommandFinishedWithError(currentMigrationCommand, throwable);
                Log.e(TAG, "renderStage: " + throwable);
                throwable.printStackTrace();
            }
        });
    }

    private void renderError(Throwable throwable) {
        getService(service -> service.stopForeground(true));
        // A thrown error ends the whole stream, so later commands do not run in this start.
        migrationInProgress = false;
        notifyAboutCommandFinishedWithError(currentMigrationCommand, throwable);
        Log.e(TAG, "renderError: " + throwable);
        throwable.printStackTrace();
    }

    private void onMigrationsFinished() {
        migrationInProgress = false;
    }

    /**
     * Runs the action at once when already bound; otherwise binds first and runs it on connect, so
     * the action can be delayed. Only the first bind stores the service; later calls reuse it.
     */
    private void getService(ParamAction<MigrationService> onBind) {
        if (migrationService != null) {
            onBind.execute(migrationService);
        } else {
            context.bindService(new Intent(context, MigrationService.class), new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // Another binder type leaves the action unrun.
                    if (service instanceof MigrationService.MigrationBinder) {
                        migrationService = ((MigrationService.MigrationBinder) service).getService();
                        onBind.execute(migrationService);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            }, Context.BIND_AUTO_CREATE);
        }
    }

    private void notifyAboutCommandFinishedWithError(MigrationCommand command, Throwable throwable) {
        for (MigrationListener listener :
                listeners) {
            // Null listeners can be added, so they are skipped here.
            if (listener != null) {
                listener.onError(command, throwable);
            }
        }
    }

    private void notifyAboutCommandFinishedSuccessfully(MigrationCommand command) {
        for (MigrationListener listener :
                listeners) {
            if (listener != null) {
                listener.onFinished(command);
            }
        }
    }

    private Observable<MigrationStage> executeCommand(MigrationCommand command) {
        // Set before subscribing so stages of this command are reported against it.
        this.currentMigrationCommand = command;
        return command.execute();
    }

    private void showStartNotification(MigrationCommand command) {
        getService(service -> service.startForeground(
                5,
                new MigrationNotificationFactory(context).createStartNotification()
        ));
    }
}
