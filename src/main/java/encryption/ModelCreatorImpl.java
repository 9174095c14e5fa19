package encryption;

import Ap.f_2;
import Ap.i_2;

import api.ApiClientWrapper;

/**
 * Adapts ModelFactory to the ModelCreator interface.
 */
public final class ModelCreatorImpl implements ModelCreator {
    private final ModelFactory delegate;

    ModelCreatorImpl(ModelFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps the creator through f_2.a so it can be handed out as an i_2.
     */
    public static i_2 of(ModelFactory delegate) {
        return f_2.a(new ModelCreatorImpl(delegate));
    }

    @Override
    public TlDirKeyNameLoader create(ApiClientWrapper model) {
        return delegate.createModel(model);
    }
}
