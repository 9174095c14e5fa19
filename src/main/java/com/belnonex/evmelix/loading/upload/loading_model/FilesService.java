package com.belnonex.evmelix.loading.upload.loading_model;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.belnonex.evmelix.dependency_injection.injectable.InjectableService;

public abstract class FilesService extends InjectableService {

    /**
     * Final so every subclass hands out a binder that exposes the service instance itself, which
     * the loading model relies on.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return new FilesServiceBinder();
    }

    public class FilesServiceBinder extends Binder {

        public FilesService getService() {
            return FilesService.this;
        }

    }

}
