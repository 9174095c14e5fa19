/*
 * Implements ViewFactory by forwarding every create call to the ViewBuilder held in
 * handlerProvider.
 */
package app.evrimex.move;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.model.FileInfo2;

public final class ViewFactoryProvider implements ViewFactory {
    private final ViewBuilder handlerProvider;

    ViewFactoryProvider(ViewBuilder builder) {
        this.handlerProvider = builder;
    }

    /**
     * Dagger's InstanceFactory wraps one new instance, and the returned Provider gives that same
     * object on every get.
     */
    public static Provider createProvider(ViewBuilder builder) {
        return InstanceFactory.create(new ViewFactoryProvider(builder));
    }

    @Override
    public EncryptedFileDeleter create(FileInfo2 file, ApiClientWrapper handler) {
        return handlerProvider.build(file, handler);
    }
}
