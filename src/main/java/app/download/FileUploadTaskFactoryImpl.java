/*
 * Implements FileUploadTask.FileUploadTaskFactory by passing each create call on to
 * FileUploadTaskFactoryProvider.get, so every file gets a task built from freshly requested
 * dependencies.
 */
package app.download;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import java.io.File;

public final class FileUploadTaskFactoryImpl implements FileUploadTask.FileUploadTaskFactory {
    private final FileUploadTaskFactoryProvider provider;

    FileUploadTaskFactoryImpl(final FileUploadTaskFactoryProvider provider) {
        this.provider = provider;
    }

    public static Provider createProvider(final FileUploadTaskFactoryProvider provider) {
        // InstanceFactory returns this single factory instance on every get.
        return InstanceFactory.create(new FileUploadTaskFactoryImpl(provider));
    }

    @Override
    public FileUploadTask create(final File file) {
        return provider.get(file);
    }
}
