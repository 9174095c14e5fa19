/*
 * Factory that builds a new DefaultItemFactory on each get, from a Context provider and a
 * FileOperationFactory provider. create and createItemFactory are static shortcuts for these two
 * constructions.
 */
package app.files.ui;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import app.download5.FileOperationFactory;

public final class ItemFactoryProvider implements Factory {

    private final Provider contextProvider;
    private final Provider repositoryProvider;


    public ItemFactoryProvider(Provider contextProvider, Provider repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ItemFactoryProvider create(Provider contextProvider, Provider repositoryProvider) {
        return new ItemFactoryProvider(contextProvider, repositoryProvider);
    }

    public static DefaultItemFactory createItemFactory(Context context, FileOperationFactory fileOperationRepository) {
        return new DefaultItemFactory(context, fileOperationRepository);
    }

    @Override
    public DefaultItemFactory get() {
        // The providers are raw, so their values are cast here. A provider returning another type
        // fails with ClassCastException at get.
        return createItemFactory((Context) this.contextProvider.get(),
                (FileOperationFactory) this.repositoryProvider.get());
    }
}
