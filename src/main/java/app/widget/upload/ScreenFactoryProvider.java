/*
 * Implements ShareCallbackFactory by handing each create call to a stored
 * ScreenFactoryDependencies, so every call yields a new UploadWidgetController for the given
 * Context.
 */
package app.widget.upload;

import dagger.internal.InstanceFactory;

import android.content.Context;

public final class ScreenFactoryProvider
    implements ShareCallbackFactory
{
    private final ScreenFactoryDependencies dependencies;

    /**
     * Package-private, so code outside this package obtains one through of().
     */
    ScreenFactoryProvider(ScreenFactoryDependencies _dependencies) {
      this.dependencies = _dependencies;
    }

    /**
     * Callers get the new provider wrapped by InstanceFactory.a, not the provider itself.
     */
    public static dagger.internal.Provider of(ScreenFactoryDependencies _dependencies) {
      return InstanceFactory.create(new ScreenFactoryProvider(_dependencies));
    }

    @Override
    public UploadWidgetController create(Context context) {
        return this.dependencies.createScreen(context);
    }
}
