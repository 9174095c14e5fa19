package app.di4;

import android.content.Context;
import app.download5.FileOperationFactory;
import app.factory2.FolderTaskFactory;

/**
 * Builds a folder task factory from a context and a file operation factory.
 */
public final class BusFactory implements Ap.e_2 {
    private final Qr.a_2 contextProvider;

    private final Qr.a_2 provider;

    /**
     * The first provider must yield the context and the second the file operation factory.
     */
    public BusFactory(Qr.a_2 provider, Qr.a_2 provider2) {
        this.contextProvider = provider;
        this.provider = provider2;
    }

    public static BusFactory create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new BusFactory(provider, provider2);
    }

    /**
     * The argument order matches createPicker: context first.
     */
    public static FolderTaskFactory provideInstance(Context context, FileOperationFactory fileOperationFactory) {
        return (FolderTaskFactory) Ap.h_2.d(AppModule2.createPicker(context, fileOperationFactory));
    }

    @Override
    public FolderTaskFactory get() {
        return provideInstance((Context) this.contextProvider.get(), (FileOperationFactory) this.provider.get());
    }
}
