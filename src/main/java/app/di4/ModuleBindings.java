/*
 * Package-private binding methods that expose concrete objects under the interface types that
 * other code asks for. Several return their argument unchanged as a wider type, two read a
 * presenter out of a holder, and the rest build new objects on each call.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import availability.EncryptionFeatureAvailability;
import app.camera.CameraViewModelProvider;
import app.common.Closeable;
import app.crypto.EncryptedFileService;
import app.encryption.ContentPresenter;
import app.encryption.EncryptionPresenterContract;
import app.encryption.EncryptionStateStore;
import app.encryption.EncryptionViewContract;
import app.encryption.keyimport.KeyImportComponentHolder;
import app.encryption.keyimport.StatefulPresenter;
import app.encryption2.EncryptionKeyComponent;
import app.encryption2.SettingsPresenter;
import app.features.ApiBackendFactory;
import app.keys.KeyHolder;
import app.keys.KeyProviderHolder;
import app.network.NetworkChecker;
import app.remote.api.FileQueryService;
import app.util.Supplier;
import app.view.ResultView;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoPresenter;
import feature.NetworkGatedFeature;

public class ModuleBindings {
    /**
     * FileQueryService and Closeable (bindCloseable below) both resolve to the
     * EncryptedFileService passed in, with no wrapping.
     */
    FileQueryService bindFeature(EncryptedFileService loader) {
        return loader;
    }

    ResultView bindEncryptionPresenter(EncryptionInfoPresenter encryptionInfoPresenter) {
        return encryptionInfoPresenter;
    }

    /**
     * Returns whatever presenter the holder exposes at call time; the holder itself is not kept.
     */
    StatefulPresenter provideStatefulPresenter(KeyImportComponentHolder holder) {
        return holder.getPresenter();
    }

    SettingsPresenter provideSettingsPresenter(EncryptionKeyComponent holder) {
        return holder.getPresenter();
    }

    EncryptionViewContract bindEncryptionViewContract(EncryptionStateStore encryptionStateStore) {
        return encryptionStateStore;
    }

    EncryptionPresenterContract bindEncryptionPresenterContract(ContentPresenter contentPresenter) {
        return contentPresenter;
    }

    KeyHolder provideKeyHolder() {
       // A new KeyProviderHolder is built on every call, and only its provider is returned.
       return  new KeyProviderHolder().getProvider();
    }

    EncryptionFeatureAvailability provideEncryptionFeatureAvailability(ApiClientWrapper getAuth, NetworkChecker authChecker) {
        // Wraps the ApiClientWrapper in an ApiBackendFactory and combines it with the
        // NetworkChecker in a NetworkGatedFeature.
        return new NetworkGatedFeature(authChecker, new ApiBackendFactory(getAuth));

    }

    Closeable bindCloseable(EncryptedFileService openFileRepository) {
        return openFileRepository;
    }

    Supplier provideSupplier(CameraViewModelProvider cameraViewModelProvider) {
        // The method reference defers the lookup: cameraViewModelProvider.get() runs each time the
        // Supplier is invoked, not when this binding is made.
        return cameraViewModelProvider::get;
    }
}
