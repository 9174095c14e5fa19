/*
 * Dagger factory that builds a CameraPresenter from eight providers. Each get call reads every
 * provider once, in field order, and passes the values by position to the presenter constructor,
 * so a new presenter is made on every call. The static create and createPresenter methods let
 * callers build the factory or the presenter directly, without an instance.
 */
package camera2;


import app.batch.BatchSettings;
import app.di.core.PictureRepository2;
import app.di.provider.ImportErrorMessageProvider;
import app.di.provider.ProviderBundle;
import app.imaging2.BitmapDecoder;
import app.upload.api.UploadApi;
import com.belnonex.evmelix.gallero.screens.camera.CameraPresenter;
import factory.PermissionsController;
import views2.EditorView;

public final class CameraPresenterFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider settingsProvider;

    private final javax.inject.Provider cameraProvider;

    private final javax.inject.Provider storageProvider;

    private final javax.inject.Provider sensorProvider;

    private final javax.inject.Provider configProvider;

    private final javax.inject.Provider resourceProvider;

    private final javax.inject.Provider gestureProvider;

    private final javax.inject.Provider analyticsProvider;

    public CameraPresenterFactory(javax.inject.Provider settingsProvider, javax.inject.Provider cameraProvider, javax.inject.Provider storageProvider, javax.inject.Provider sensorProvider, javax.inject.Provider configProvider, javax.inject.Provider resourceProvider, javax.inject.Provider gestureProvider, javax.inject.Provider analyticsProvider)
    {
        this.settingsProvider = settingsProvider;
        this.cameraProvider = cameraProvider;
        this.storageProvider = storageProvider;
        this.sensorProvider = sensorProvider;
        this.configProvider = configProvider;
        this.resourceProvider = resourceProvider;
        this.gestureProvider = gestureProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Same as the constructor; the providers are stored and not read until get.
     */
    public static CameraPresenterFactory create(javax.inject.Provider settingsProvider, javax.inject.Provider cameraProvider, javax.inject.Provider storageProvider, javax.inject.Provider sensorProvider, javax.inject.Provider configProvider, javax.inject.Provider resourceProvider, javax.inject.Provider gestureProvider, javax.inject.Provider analyticsProvider)
    {
        return new CameraPresenterFactory(settingsProvider, cameraProvider, storageProvider, sensorProvider, configProvider, resourceProvider, gestureProvider, analyticsProvider);
    }

    /**
     * Direct construction with ready values, also used by get.
     */
    public static CameraPresenter createPresenter(ProviderBundle providerBundle, BatchSettings batchSettings, UploadApi uploadApi, BitmapDecoder bitmapDecoder, PictureRepository2 pictureRepository, PermissionsController permissionsController, ImportErrorMessageProvider importErrorMessageProvider, EditorView editorView)
    {
        return new CameraPresenter(providerBundle, batchSettings, uploadApi, bitmapDecoder, pictureRepository, permissionsController, importErrorMessageProvider, editorView);
    }

    @Override
    public CameraPresenter get()
    {
        // Each provider's value is cast to the parameter type at its position, so settingsProvider
        // must give a ProviderBundle, cameraProvider a BatchSettings, storageProvider an
        // UploadApi, sensorProvider a BitmapDecoder, configProvider a PictureRepository2,
        // resourceProvider a PermissionsController, gestureProvider an ImportErrorMessageProvider
        // and analyticsProvider an EditorView; any mismatch throws ClassCastException.
        return createPresenter((ProviderBundle)settingsProvider.get(), (BatchSettings)cameraProvider.get(), (UploadApi)storageProvider.get(), (BitmapDecoder)sensorProvider.get(), (PictureRepository2)configProvider.get(), (PermissionsController)resourceProvider.get(), (ImportErrorMessageProvider)gestureProvider.get(), (EditorView)analyticsProvider.get());
    }
}
