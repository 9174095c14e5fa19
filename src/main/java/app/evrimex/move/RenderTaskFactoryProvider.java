/*
 * Implements SessionStore by passing each create call to a RenderTaskBuilder, which fills in the
 * handler's dependencies.
 */
package app.evrimex.move;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.model.FileInfo2;

public final class RenderTaskFactoryProvider implements SessionStore {
    private final RenderTaskBuilder builder;

    RenderTaskFactoryProvider(RenderTaskBuilder taskProvider) {
        this.builder = taskProvider;
    }

    /**
     * InstanceFactory wraps this one instance, so the Provider returns the same object on every
     * get.
     */
    public static Provider createProvider(RenderTaskBuilder taskProvider) {
        return InstanceFactory.create(new RenderTaskFactoryProvider(taskProvider));
    }

    @Override
    public EncryptedMoveHandler create(FileInfo2 current, FileInfo2 target) {
        return builder.build(current, target);
    }
}
