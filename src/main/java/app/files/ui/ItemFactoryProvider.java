package app.files.ui;

import Ap.e_2;

import android.content.Context;

import app.download5.FileOperationFactory;

/**
 * Builds a new DefaultItemFactory on each get(), passing in the Context and FileOperationFactory
 * from the providers.
 */
public final class ItemFactoryProvider implements e_2 {

    private final Qr.a_2 contextProvider;
    private final Qr.a_2 repositoryProvider;


    public ItemFactoryProvider(Qr.a_2 provider, Qr.a_2 provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static ItemFactoryProvider create(Qr.a_2 provider, Qr.a_2 provider2) {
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
