package factory;

/**
 * Builds a new PermissionChecker on every get(), using the PermissionsController that the delegate
 * supplies.
 */
public final class ComponentProvider implements Ap.e_2 {
    private final Qr.a_2 delegate;

    public ComponentProvider(Qr.a_2 delegate) {
        this.delegate = delegate;
    }

    public static ComponentProvider of(Qr.a_2 delegate) {
        return new ComponentProvider(delegate);
    }

    public static PermissionChecker createPresenter(PermissionsController contract) {
        return new PermissionChecker(contract);
    }

    @Override
    public PermissionChecker get() {
        return createPresenter((PermissionsController) delegate.get());
    }
}
