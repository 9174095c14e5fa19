/*
 * Dagger Factory whose get() takes a PermissionsController from the stored provider and wraps it
 * in a new PermissionChecker on every call.
 */
package factory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentProvider implements Factory {
    private final Provider delegate;

    public ComponentProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static ComponentProvider of(Provider delegate) {
        return new ComponentProvider(delegate);
    }

    /**
     * Static form for callers that already hold a PermissionsController.
     */
    public static PermissionChecker createPresenter(PermissionsController contract) {
        return new PermissionChecker(contract);
    }

    @Override
    public PermissionChecker get() {
        return createPresenter((PermissionsController) delegate.get());
    }
}
