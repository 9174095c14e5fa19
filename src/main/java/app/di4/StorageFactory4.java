/*
 * Builds an UploadEditedFileModel through NetworkModule.provideUploadEditedFileModel with the
 * Context from the stored provider, which is queried anew on every get(). A null model throws
 * NullPointerException.
 */
package app.di4;

import android.content.Context;

import app.download5.UploadEditedFileModel;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory4 implements Factory {
    private final NetworkModule module;

    /**
     * Raw provider; get() casts to Context and fails with ClassCastException on another type.
     */
    private final Provider contextProvider;

    public StorageFactory4(NetworkModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static StorageFactory4 create(NetworkModule module,
                                            Provider contextProvider) {
        return new StorageFactory4(module, contextProvider);
    }

    public static UploadEditedFileModel provideStorage(NetworkModule instance,
                                                       Context context) {
        // The static form serves callers that already hold a Context and a module.
        return (UploadEditedFileModel) Preconditions.checkNotNull(instance.provideUploadEditedFileModel(context));
    }

    @Override
    public UploadEditedFileModel get() {
        return provideStorage(module, (Context) contextProvider.get());
    }
}
