/*
 * Base for services reached through a local binder: every bind returns a new binder whose
 * getService hands back this running service instance.
 */
package com.belnonex.evmelix.loading.upload.loading_model;

import android.content.Intent;
import android.os.IBinder;

import app.service2.BaseService;

public abstract class FilesService extends BaseService {

    @Override
    public final IBinder onBind(Intent intent) {
        return new FilesServiceBinder();
    }

    public class FilesServiceBinder extends LocalBinder {

        public FilesService getService() {
            return FilesService.this;
        }

    }

}
