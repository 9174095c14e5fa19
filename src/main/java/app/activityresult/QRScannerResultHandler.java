/*
 * Accepts a RESULT_OK reply to request code 9000, reads a key pair from the Intent through
 * QRScannerActivity, and passes it to the presenter in an EncryptionKeyBundle built with the
 * string "root".
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.encryption.keyimport.EncryptionKeyBundle;
import app.encryption.keyimport.StatefulPresenter;
import app.result.ActivityResultHandler;

import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity;

public class QRScannerResultHandler implements ActivityResultHandler {
    private final StatefulPresenter resultCallback;

    public QRScannerResultHandler(StatefulPresenter resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public boolean handle(Context context, int requestCode, int resultCode, Intent data) {
        // Both checks must pass; a cancelled scan or another request code returns false and
        // nothing is read.
        if (resultCode != Activity.RESULT_OK || requestCode != 9000) {
            return false;
        }
        this.resultCallback.setListener(new EncryptionKeyBundle("root", QRScannerActivity.getEvriMexKeyPairFromIntent(data)));
        return true;
    }
}
