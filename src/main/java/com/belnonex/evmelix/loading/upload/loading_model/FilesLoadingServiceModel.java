/*
 * Binds to a files service on demand and runs actions against it, queuing any action that arrives
 * before the connection exists. Once the binder has delivered the service, execute runs an action
 * immediately. Otherwise execute queues the action and requests a bind, and the connection
 * callback drains the queue in arrival order. release undoes the bind and drops any still-queued
 * actions, so those never run.
 */
package com.belnonex.evmelix.loading.upload.loading_model;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

import java.util.ArrayList;
import java.util.List;

public class FilesLoadingServiceModel<Service extends FilesService> implements FilesLoadingModel<Service> {

    private final FilesLoadingIntentFactory intentFactory;
    private final Context context;

    /**
     * Actions waiting for the connection; the list is cleared after they run and on release.
     */
    private final List<ParamAction<Service>> actions = new ArrayList<>();
    private Service service;
    /**
     * Records that bindService was called, so release calls unbindService only after a bind.
     */
    private boolean bound;

    public FilesLoadingServiceModel(Context context, FilesLoadingIntentFactory intentFactory) {
        this.context = context;
        this.intentFactory = intentFactory;
    }

    @Override
    public void execute(ParamAction<Service> action) {
        if (service != null) {
            action.execute(service);
        } else {
            // The action is queued before binding so the connection callback finds it when the
            // service arrives.
            actions.add(action);
            context.bindService(intentFactory.create(), serviceConnection, Context.BIND_AUTO_CREATE);
            bound = true;
        }
    }

    @Override
    public void release() {
        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
        service = null;
        actions.clear();
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // A binder of any other type is ignored, which leaves the queued actions waiting.
            if (iBinder != null && iBinder instanceof FilesService.FilesServiceBinder) {
                //noinspection unchecked
                service = (Service) ((FilesService.FilesServiceBinder)iBinder).getService();
                executeActions(service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the service reference is dropped and bound stays true. The next execute
            // therefore queues the action and binds again, and release still unbinds.
            service = null;
        }
    };

    private void executeActions(Service service) {
        for (ParamAction<Service> action : actions) {
            action.execute(service);
        }
        actions.clear();
    }

}
