/*
 * Dagger factory that builds a UriTriggeredUploadScheduler from a Context, a MediaUriProvider and
 * a FullMediaAccessChecker, such as one made by SourceAdapterFactory. get reads each provider once
 * per call, so every call yields a new scheduler, while the static create method lets other code
 * build one directly.
 */
package app.upload.factory;

import dagger.internal.Factory;
import android.content.Context;
import app.media.MediaUriProvider;

public final class AutoUploadManagerFactory implements Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider fullMediaAccessCheckerProvider;
    private final javax.inject.Provider mediaUriProvider;

    /**
     * Arguments come as context, media URI, then access checker, which differs from the field
     * declaration order; keep callers in this order.
     */
    public AutoUploadManagerFactory(javax.inject.Provider contextProvider, javax.inject.Provider mediaUriProvider, javax.inject.Provider fullMediaAccessCheckerProvider) {
        this.contextProvider = contextProvider;
        this.mediaUriProvider = mediaUriProvider;
        this.fullMediaAccessCheckerProvider = fullMediaAccessCheckerProvider;
    }

    public static AutoUploadManagerFactory of(javax.inject.Provider contextProvider, javax.inject.Provider mediaUriProvider, javax.inject.Provider fullMediaAccessCheckerProvider) {
        return new AutoUploadManagerFactory(contextProvider, mediaUriProvider, fullMediaAccessCheckerProvider);
    }

    @Override
    public UriTriggeredUploadScheduler get() {
        // The raw providers are cast here, so wiring a provider of the wrong type fails only at
        // this point with ClassCastException.
        return create((Context) this.contextProvider.get(), (MediaUriProvider) this.mediaUriProvider.get(), (FullMediaAccessChecker) this.fullMediaAccessCheckerProvider.get());
    }

    public static UriTriggeredUploadScheduler create(Context context, MediaUriProvider mediaUriProvider, FullMediaAccessChecker fullMediaAccessChecker) {
        return new UriTriggeredUploadScheduler(context, mediaUriProvider, fullMediaAccessChecker);
    }
}
