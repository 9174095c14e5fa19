/*
 * Adapts FilterBuilder to the FilterFactory interface by forwarding each call unchanged; bind
 * wraps one adapter in a Dagger InstanceFactory, whose provider returns that same object on every
 * get.
 */
package app.copymove2;

public final class FilterFactoryProvider implements FilterFactory {
    private final FilterBuilder factory;

    FilterFactoryProvider(FilterBuilder factory) {
        this.factory = factory;
    }

    public static dagger.internal.Provider bind(FilterBuilder factory) {
        return dagger.internal.InstanceFactory.create(new FilterFactoryProvider(factory));
    }

    @Override
    public CopyMoveUndoSaver createFilter(boolean flag, String value) {
        return factory.resolveFilter(flag, value);
    }
}
