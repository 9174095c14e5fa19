/*
 * Binds the encryption feature's interfaces to concrete classes for Dagger injection. Most
 * providers return their injected argument unchanged, so Dagger builds the concrete type elsewhere
 * and this module only exposes it under the interface. The two import models are instead read from
 * components passed in. EncryptedRemoteFileManager backs two bindings, EncryptionUtils and the
 * @Encrypted IRemoteFileManager. The EncryptionUtils supplier is a singleton around a Lazy, so
 * EncryptionUtils is not resolved until the supplier's first get().
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.features.FeaturesGatewayFactoryImpl;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.core.utils.availability.NetworkAvailability;
import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.Encrypted;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Encryption;
import com.belnonex.evmelix.encryption.encryption_feature_provider.EncryptionFeatureAvailabilityImpl;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKey;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyModel;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyPresenter;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImport;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportComponent;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImported;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedComponent;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfo;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoModel;
import com.belnonex.evmelix.manager.EncryptedRemoteFileManager;
import com.belnonex.evmelix.utils.EncryptionUtils;

import dagger.Lazy;
import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class EncryptionModule {

    /**
     * Unscoped pass-through: each injection of the interface receives whatever Dagger supplies for
     * EncryptionKeyPresenter, and nothing is cached here.
     */
    @Provides
    EncryptionKey.Presenter provideEncryptionKeyPresenter(EncryptionKeyPresenter presenter) {
        return presenter;
    }

    @Provides
    EncryptionKey.Model provideEncryptionKeyModel(EncryptionKeyModel model) {
        return model;
    }

    @Provides
    EncryptionUtils provideEncryptionUtils(EncryptedRemoteFileManager encryptedRemoteFileManager) {
        return encryptedRemoteFileManager;
    }

    /**
     * Scoped as a singleton so every consumer shares one Supplier and therefore one Lazy. That
     * Lazy builds EncryptionUtils on its first get() and returns the same object afterwards, so
     * EncryptedRemoteFileManager is not constructed until someone first needs it.
     */
    @Singleton
    @Provides
    Supplier<EncryptionUtils> provideEncryptionUtilsSupplier(final Lazy<EncryptionUtils> encryptionUtilsLazy) {
        return new Supplier<EncryptionUtils>() {
            @Override
            public EncryptionUtils get() {
                return encryptionUtilsLazy.get();
            }
        };
    }

    @Provides
    EncryptionInfo.Model provideEncryptionInfoModel(EncryptionInfoModel model) {
        return model;
    }

    @Provides
    @Encrypted
    IRemoteFileManager provideEncryptedIRemoteFileManager(EncryptedRemoteFileManager encryptedRemoteFileManager) {
        return encryptedRemoteFileManager;
    }

    @Encryption
    @Provides
    RxAvailability provideEncryptionRxAvailability(Context context, @Default ApiClientWrapper defaultApiClientWrapper) {
        return new EncryptionFeatureAvailabilityImpl(
                new NetworkAvailability(context),
                new FeaturesGatewayFactoryImpl(defaultApiClientWrapper));
    }

    /**
     * The model is taken from the injected component rather than built here, so the component's
     * getter decides how it is constructed.
     */
    @Provides
    EncryptionKeyImport.Model provideEncryptionKeyImportModel(EncryptionKeyImportComponent encryptionKeyImportComponent) {
        return encryptionKeyImportComponent.getEncryptionKeyImportModel();
    }

    @Provides
    EncryptionKeyImported.Model provideEncryptionKeyImportedModel(EncryptionKeyImportedComponent encryptionKeyImportedComponent) {
        return encryptionKeyImportedComponent.getEncryptionKeyImportedModel();
    }
}
