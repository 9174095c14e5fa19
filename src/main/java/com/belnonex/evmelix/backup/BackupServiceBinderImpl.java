/*
 * Starts, binds, unbinds and stops BackupAndRestoreService from a given Context, tracking progress
 * with a small state machine. bind and unbind (and enable and disable, which forward to them)
 * replace the current State with whatever that state returns. When the connection delivers the
 * service, its observers are attached, and they are detached again before unbinding.
 * getBackupService is absent until the service connects and again after it disconnects.
 */
package com.belnonex.evmelix.backup;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.belnonex.evmelix.core.optional.Optional;

import javax.inject.Inject;

public class BackupServiceBinderImpl implements BackupServiceBinder, mediaaccess.MediaAccessController {

    /**
     * Shared by the state objects and by the connection callback, which resets it to the unbound
     * state when the service disconnects.
     */
    private State state = new StartState();
    /**
     * True from a bindService call that did not throw until the next unbindService. unbindServices
     * checks it, so unbinding without a binding does nothing.
     */
    private boolean serviceBound = false;
    private final Context context;
    private final IServiceConnection<BackupAndRestoreService> backupAndRestoreServiceConnection =
            new IServiceConnection<BackupAndRestoreService>() {
                private Optional<BackupAndRestoreService> service = Optional.absent();

                @Override
                public Optional<BackupAndRestoreService> getService() {
                    return service;
                }

                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    // Casts to the service's inner binder class, so this works only when the
                    // service runs in the same process. Observers are attached here so that they
                    // follow the live connection.
                    service = Optional.of(((BackupAndRestoreService.BackupServiceBinder) iBinder).getService());
                    service.get().attachObservers();
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    service = Optional.absent();
                    // Moving to the unbound state lets a later bind call bind again; the bound
                    // state would ignore it.
                    state = new UnbindedState();
                }
            };

    @Inject
    BackupServiceBinderImpl(Context context) {
        this.context = context;
    }

    @Override
    public final void bind() {
        state = state.bind();
    }

    @Override
    public final void unbind() {
        state = state.unbind();
    }

    /**
     * The rewritten main screen switches media access on when the account's features allow backup
     * and restore: the backup service is bound then, and unbound otherwise.
     */
    @Override
    public void enable() {
        bind();
    }

    @Override
    public void disable() {
        unbind();
    }

    @Override
    public Optional<BackupAndRestoreService> getBackupService() {
        return backupAndRestoreServiceConnection.getService();
    }

    private boolean bindService(final Intent serviceIntent, final ServiceConnection serviceConnection) {
        try {
            // The service is started before it is bound, so it keeps running after unbind until
            // stopService. If startService throws IllegalStateException, no binding happens and
            // false keeps the current state, so bind can be retried.
            context.startService(serviceIntent);
            context.bindService(serviceIntent, serviceConnection, Service.BIND_AUTO_CREATE);
            serviceBound = true;
            Log.d(getClass().getSimpleName(), BackupAndRestoreService.class.getSimpleName() + " has been started");
            return true;
        } catch (IllegalStateException ex) {
            Log.e(getClass().getSimpleName(), "Fail to start " + BackupAndRestoreService.class.getSimpleName() +
                    ". This is fine. The screen is probably off. We'll start it on device awake.");
        }
        return false;
    }

    private void unbindService(final Intent serviceIntent, final ServiceConnection serviceConnection) {
        // The service was both started and bound, so it is both stopped and unbound. Clearing the
        // flag makes a second unbind skip this call.
        context.stopService(serviceIntent);
        context.unbindService(serviceConnection);
        serviceBound = false;
    }

    private void unbindServices() {
        // With no binding there is nothing to detach or unbind, so the call is skipped.
        if (serviceBound) {
            if (backupAndRestoreServiceConnection.getService().isPresent()) {
                backupAndRestoreServiceConnection.getService().get().detachObservers();
            }
            unbindService(new Intent(context, BackupAndRestoreService.class), backupAndRestoreServiceConnection);
        }
    }

    private boolean bindServices() {
        return bindService(new Intent(context, BackupAndRestoreService.class), backupAndRestoreServiceConnection);
    }

    private interface State {
        State bind();

        State unbind();
    }


    private class StartState implements State {

        @Override
        public State bind() {
            final boolean backupServiceBinded = bindServices();
            // A failed bind, for example when startService throws, leaves the start state in
            // place, so the next bind call tries again.
            return backupServiceBinded ? new BindedState() : this;
        }

        @Override
        public State unbind() {
            // Unbinding from the start state still calls unbindServices, which does nothing unless
            // serviceBound is set.
            unbindServices();
            return new UnbindedState();
        }
    }


    private class UnbindedState implements State {
        @Override
        public State bind() {
            final boolean backupServiceBinded = bindServices();
            return backupServiceBinded ? new BindedState() : this;
        }

        @Override
        public State unbind() {
            // Already unbound, so repeated unbind calls do nothing.
            return this;
        }
    }


    private class BindedState implements State {
        @Override
        public State bind() {
            // Already bound, so repeated bind calls do not bind twice.
            return this;
        }

        @Override
        public State unbind() {
            unbindServices();
            return new UnbindedState();
        }
    }

    private abstract class IServiceConnection<T extends Service> implements ServiceConnection {

        public abstract Optional<T> getService();
    }
}
