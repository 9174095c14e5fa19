/*
 * Service base that passes the AppComponent to injectComponent during onCreate, right after the
 * framework's own onCreate.
 */
package receivers;

import android.app.Service;

import app.di2.AppComponent;

public abstract class InjectingService extends Service {

    protected abstract void injectComponent(AppComponent component);

    @Override
    public void onCreate() {
        super.onCreate();
        injectComponent(AppComponent.from(this));
    }
}
