/*
 * Builds a FolderTaskFactory by passing a Context and a FileOperationFactory to the static
 * AppModule2.createPicker. get() pulls both values from the providers stored at construction, so
 * each call asks the providers again and returns whatever createPicker yields.
 */
package app.di4;

import android.content.Context;
import app.download5.FileOperationFactory;
import app.factory2.FolderTaskFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BusFactory implements Factory {
    private final Provider contextProvider;

    private final Provider provider;

    public BusFactory(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.provider = provider2;
    }

    public static BusFactory create(Provider provider, Provider provider2) {
        return new BusFactory(provider, provider2);
    }

    public static FolderTaskFactory provideInstance(Context context, FileOperationFactory fileOperationFactory) {
        return (FolderTaskFactory) Preconditions.checkNotNullFromProvides(AppModule2.createPicker(context, fileOperationFactory));
    }

    @Override
    public FolderTaskFactory get() {
        // The casts follow constructor order: the first provider must yield a Context and the
        // second a FileOperationFactory, or a ClassCastException is thrown here.
        return provideInstance((Context) this.contextProvider.get(), (FileOperationFactory) this.provider.get());
    }
}
