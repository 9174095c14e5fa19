package app.service2;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import receivers.InjectingService;

/**
 * Services bound through ServiceBinder; binding always returns an in-process handle to this
 * instance.
 */
public abstract class BaseService extends InjectingService {

    public class LocalBinder extends Binder {
        public BaseService getService() {
            return BaseService.this;
        }
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Subclasses that override it must return a LocalBinder subclass, which ServiceBinder unwraps.
        return new LocalBinder();
    }
}
