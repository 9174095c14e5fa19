package app.di4;

import app.analytics5.CameraEvents;
import views2.EditorView;

/**
 * Supplies the editor view from the view module and camera events.
 */
public final class ServiceProviderFactory implements Ap.e_2 {
    private final ViewModule module;

    private final Qr.a_2 provider;

    public ServiceProviderFactory(ViewModule viewModule, Qr.a_2 provider) {
        this.module = viewModule;
        this.provider = provider;
    }

    public static ServiceProviderFactory create(ViewModule viewModule, Qr.a_2 provider) {
        return new ServiceProviderFactory(viewModule, provider);
    }

    /**
     * Static path for callers that already hold the camera events.
     */
    public static EditorView provideInstance(ViewModule viewModule, CameraEvents cameraEvents) {
        return (EditorView) Ap.h_2.d(viewModule.provideEditorView(cameraEvents));
    }

    @Override
    public EditorView get() {
        return provideInstance(this.module, (CameraEvents) this.provider.get());
    }
}
