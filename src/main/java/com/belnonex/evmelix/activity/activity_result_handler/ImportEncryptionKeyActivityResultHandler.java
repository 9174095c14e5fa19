/*
 * Saves an encryption key pair scanned through QRScannerActivity into the import model when
 * request code 9000 comes back with RESULT_OK.
 */
package com.belnonex.evmelix.activity.activity_result_handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImport;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity;

public class ImportEncryptionKeyActivityResultHandler implements ActivityResultHandler {

    private final EncryptionKeyImport.Model model;

    public ImportEncryptionKeyActivityResultHandler(final EncryptionKeyImport.Model model) {
        this.model = model;
    }

    @Override
    public boolean handleResult(final Context context, final int requestCode, final int resultCode, final Intent data) {
        final boolean handled;
        // Both codes must match. Otherwise nothing is read from the intent, and returning false
        // lets another handler try.
        if (resultCode == Activity.RESULT_OK && requestCode == 9000) {
            // The pair read from the intent is bundled under the fixed name "root", so every key
            // imported through this path gets that same name.
            final EncryptionKeyImport.KeyBundle keyBundle = new EncryptionKeyImport.KeyBundle("root", QRScannerActivity.getEvriMexKeyPairFromIntent(data));
            model.saveKey(keyBundle);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
