/*
 * Gives callers a bound BaseService, binding only when needed. withService runs the consumer at
 * once when a service is held; otherwise it queues the consumer and starts a bind. On connection
 * the LocalBinder's service is stored and the queued consumers run. A disconnect drops the
 * service, so the next request binds again.
 */
package app.service2;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle2.ValueConsumer;

public class ServiceBinder implements ServiceRequester {
    /**
     * Null until a LocalBinder connection arrives and again after a disconnect. withService checks
     * it to choose between running the consumer and queuing it.
     */
    private BaseService boundService;
    private final IntentSupplier intentSupplier;
    private final Context context;
    private final List pendingCallbacks = new ArrayList();
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName className, IBinder service) {
            // A null or foreign binder is ignored: nothing is stored and queued consumers keep
            // waiting.
            if (service == null || !(service instanceof BaseService.LocalBinder)) {
                return;
            }
            ServiceBinder.this.boundService = ((BaseService.LocalBinder) service).getService();
            ServiceBinder serviceBinder = ServiceBinder.this;
            serviceBinder.notifyCallbacks(serviceBinder.boundService);
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName arg0) {
            ServiceBinder.this.boundService = null;
        }
    };

    public ServiceBinder(Context context, IntentSupplier intentSupplier) {
        this.context = context;
        this.intentSupplier = intentSupplier;
    }

    private void notifyCallbacks(BaseService serviceComponent) {
        for (ValueConsumer valueConsumer : (List<ValueConsumer>) this.pendingCallbacks) {
            valueConsumer.accept(serviceComponent);
        }
        // Cleared after the loop so each queued consumer runs once per connection.
        this.pendingCallbacks.clear();
    }

    @Override // app.service2.ServiceRequester
    public void withService(ValueConsumer consumer) {
        BaseService baseService = this.boundService;
        if (baseService != null) {
            consumer.accept(baseService);
        } else {
            // queue the callback until the service is connected
            this.pendingCallbacks.add(consumer);
            // Each request made while unbound calls bindService again with the same connection.
            // BIND_AUTO_CREATE creates the service if it is not running.
            this.context.bindService(this.intentSupplier.createIntent(), this.serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }
}
