package app.files.ui;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import app.download5.FileOperationFactory;

/**
 * Builds a new DefaultItemFactory on each get(), passing in the Context and FileOperationFactory
 * from the providers.
 */
public final class ItemFactoryProvider implements Factory {

    private final Provider contextProvider;
    private final Provider repositoryProvider;


    public ItemFactoryProvider(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static ItemFactoryProvider create(Provider provider, Provider provider2) {
        return new ItemFactoryProvider(provider, provider2);
    }

    public static DefaultItemFactory createItemFactory(Context context, FileOperationFactory fileOperationRepository) {
        return new DefaultItemFactory(context, fileOperationRepository);
    }

    @Override
    public DefaultItemFactory get() {
        return createItemFactory((Context) this.contextProvider.get(),
                (FileOperationFactory) this.repositoryProvider.get());
    }
}
