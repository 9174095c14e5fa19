package appbase;

import android.app.Application;

/**
 * Base of the app's Application class: the process-wide object that builds the dependency graph
 * and starts the app's services.
 */
public abstract class BaseApplication extends Application {
}
