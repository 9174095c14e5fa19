package encryption;

import dagger.internal.InstanceFactory;


import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

/**
 * Adapts ModelFactory to the ModelCreator interface.
 */
public final class ModelCreatorImpl implements ModelCreator {
    private final ModelFactory delegate;

    ModelCreatorImpl(ModelFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps the creator through InstanceFactory.create so it can be handed out as an
     * dagger.internal.Provider.
     */
    public static dagger.internal.Provider of(ModelFactory delegate) {
        return InstanceFactory.create(new ModelCreatorImpl(delegate));
    }

    @Override
    public TlDirKeyNameLoader create(ApiClientWrapper model) {
        return delegate.createModel(model);
    }
}
