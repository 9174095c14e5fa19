/*
 * Adapts a ShareScreenFactoryProvider to the ScreenShareBinder contract, passing each Context to
 * the provider's get method.
 */
package app.di3;

import android.content.Context;

import com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenFactory;
import com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenFactoryProvider;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ScreenShareBinderImpl implements ScreenShareBinder {
    private final ShareScreenFactoryProvider delegate;

    ScreenShareBinderImpl(ShareScreenFactoryProvider factoryProvider) {
        delegate = factoryProvider;
    }

    /**
     * Wraps a single binder in a Dagger InstanceFactory, so every get on the returned Provider
     * hands back this same object.
     */
    public static Provider<ScreenShareBinder> of(ShareScreenFactoryProvider factoryProvider) {
        return InstanceFactory.create(new ScreenShareBinderImpl(factoryProvider));
    }

    @Override
    public ShareScreenFactory create(Context context) {
        // The Context goes through unchanged; the provider decides how the factory uses it.
        return delegate.get(context);
    }
}
