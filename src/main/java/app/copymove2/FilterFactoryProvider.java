package app.copymove2;

/**
 * Forwards createFilter to FilterBuilder so callers see only the interface.
 */
public final class FilterFactoryProvider implements FilterFactory {
    private final FilterBuilder factory;

    FilterFactoryProvider(FilterBuilder factory) {
        this.factory = factory;
    }

    public static Ap.i_2 bind(FilterBuilder factory) {
        return Ap.f_2.a(new FilterFactoryProvider(factory));
    }

    @Override
    public CopyMoveUndoSaver createFilter(boolean flag, String value) {
        // The flag and value are passed through unchanged.
        return factory.resolveFilter(flag, value);
    }
}
