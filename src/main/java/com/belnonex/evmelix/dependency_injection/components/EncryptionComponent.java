/*
 * Encryption slice of the graph: injects the encryption key activity, its import and imported
 * views, the info view and the QR scanner activity, and exposes encryption helpers for direct
 * lookup.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.dependency_injection.qualifiers.Encrypted;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportView;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedView;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoView;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity;
import com.belnonex.evmelix.utils.EncryptionUtils;

public interface EncryptionComponent {

    void inject(EncryptionKeyActivity encryptionKeyActivity);

    void inject(EncryptionKeyImportView encryptionKeyImportView);

    void inject(EncryptionKeyImportedView encryptionKeyImportedView);

    void inject(EncryptionInfoView encryptionInfoView);

    @Encrypted IRemoteFileManager encryptedRemoteFileManager();

    DefaultOrEncryptedGetFileGatewayFactory defaultOrEncryptedGetFileGatewayFactory();

    EncryptionUtils encryptionUtils();

    void inject(QRScannerActivity qrScannerActivity);
}
