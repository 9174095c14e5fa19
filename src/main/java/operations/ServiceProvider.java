package operations;

import Ap.e_2;

import android.content.Context;

/**
 * Creates a FileSystemOperationProgressStorage bound to the context supplied at get() time.
 */
public final class ServiceProvider implements e_2{
    private final Qr.a_2 contextProvider;

    public ServiceProvider(Qr.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ServiceProvider of(Qr.a_2 contextProvider) {
        return new ServiceProvider(contextProvider);
    }

    @Override
    public FileSystemOperationProgressStorage get() {
        return create((Context) contextProvider.get());
    }

    public static FileSystemOperationProgressStorage create(Context context) {
        return new FileSystemOperationProgressStorage(context);
    }
}
