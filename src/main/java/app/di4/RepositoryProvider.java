/*
 * Exposes only a static provision that turns an already-built UploadJobFactoryImpl into a
 * ServiceFactory via FileManagerModule2.bindTaskSource, null-checked.
 */
package app.di4;

import app.service.ServiceFactory;
import app.injection.UploadJobFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RepositoryProvider implements Factory {
    public static ServiceFactory provide(FileManagerModule2 instance, UploadJobFactoryImpl taskFactory) {
        return (ServiceFactory) Preconditions.checkNotNullFromProvides(instance.bindTaskSource(taskFactory));
    }
}
