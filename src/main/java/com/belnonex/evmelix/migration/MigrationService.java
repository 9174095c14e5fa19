/*
 * Bound service that returns a new binder on each bind. The binder hands clients this service
 * instance directly, so clients must run in the same process.
 */
package com.belnonex.evmelix.migration;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class MigrationService extends Service {

    public class MigrationBinder extends Binder {
        public MigrationService getService() {
            return MigrationService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MigrationBinder();
    }
}
