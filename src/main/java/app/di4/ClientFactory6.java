/*
 * Supplies the RxJava Scheduler made by DatabaseModule.provideIoExecutor; nothing is cached, so
 * each get asks the module again.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;

public final class ClientFactory6 implements Factory {
    private final DatabaseModule module;

    public ClientFactory6(DatabaseModule module) {
        this.module = module;
    }

    public static ClientFactory6 create(DatabaseModule module) {
        return new ClientFactory6(module);
    }

    @Override
    public Scheduler get() {
        return provide(this.module);
    }

    public static Scheduler provide(DatabaseModule instance) {
        // Dagger's check throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideIoExecutor());
    }
}
