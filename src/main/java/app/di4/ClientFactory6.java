package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the executor value through the module method provideIoExecutor, with no upstream
 * dependencies.
 */
public final class ClientFactory6 implements Factory {
    private final DatabaseModule module;

    public ClientFactory6(DatabaseModule module) {
        this.module = module;
    }

    public static ClientFactory6 create(DatabaseModule module) {
        return new ClientFactory6(module);
    }

    @Override
    public qq.y_2 get() {
        return provide(this.module);
    }

    /**
     * A null return from the module method is rejected at provision time.
     */
    public static qq.y_2 provide(DatabaseModule instance) {
        return (qq.y_2) Preconditions.checkNotNullFromProvides(instance.provideIoExecutor());
    }
}
