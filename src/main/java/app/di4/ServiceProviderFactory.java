/*
 * Builds an EditorView from ViewModule.provideEditorView, passing a CameraEvents obtained from the
 * held provider. The module is fixed at construction, and the CameraEvents is fetched on every
 * get().
 */
package app.di4;

import app.analytics5.CameraEvents;
import views2.EditorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory {
    private final ViewModule module;

    private final Provider provider;

    public ServiceProviderFactory(ViewModule viewModule, Provider provider) {
        this.module = viewModule;
        this.provider = provider;
    }

    public static ServiceProviderFactory create(ViewModule viewModule, Provider provider) {
        return new ServiceProviderFactory(viewModule, provider);
    }

    public static EditorView provideInstance(ViewModule viewModule, CameraEvents cameraEvents) {
        // A null EditorView from the module throws NullPointerException here rather than reaching
        // callers.
        return (EditorView) Preconditions.checkNotNullFromProvides(viewModule.provideEditorView(cameraEvents));
    }

    @Override
    public EditorView get() {
        return provideInstance(this.module, (CameraEvents) this.provider.get());
    }
}
