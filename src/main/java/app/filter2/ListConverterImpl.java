/*
 * Adapts ListWrapperFactory to the ListConverter interface by forwarding every convert call
 * unchanged.
 */
package app.filter2;

import java.util.List;

public final class ListConverterImpl implements ListConverter {

    private final ListWrapperFactory delegate;


    ListConverterImpl(ListWrapperFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a provider around the single instance built here, so every get() yields that same
     * ListConverterImpl.
     */
    public static dagger.internal.Provider create(ListWrapperFactory delegate) {
        return dagger.internal.InstanceFactory
                .create(new ListConverterImpl(delegate));
    }


    @Override
    public NotInFavoriteFolderFilter convert(final List list) {
        return delegate.convert(list);
    }
}
