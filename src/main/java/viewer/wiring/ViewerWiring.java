package viewer.wiring;

import app.di3.ActivityViewModelFactory;

/**
 * Static helper that sets the viewModelFactory field of a CategoryFilterDialog directly.
 */
public abstract class ViewerWiring {
    public static void setSettings(CategoryFilterDialog target, ActivityViewModelFactory settings) {
        target.viewModelFactory = settings;
    }
}
