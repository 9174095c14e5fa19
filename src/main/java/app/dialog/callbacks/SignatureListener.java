/*
 * Callbacks for a created signature, for placing a signature from an image at a point and page,
 * and for dismissal of the style dialog; a nested interface reports keystore file and password
 * updates.
 */
package app.dialog.callbacks;

import android.graphics.PointF;
import android.net.Uri;

import com.soldebex.pdf.controls.c_2;

public interface SignatureListener {
    void onSignatureCreated(String absoluteFilePath, boolean isOverwritten);

    void onSignatureFromImage(PointF point, int page, Long signatureIndex);

    void onAnnotStyleDialogFragmentDismissed(final c_2 styleIfAny);

    interface KeystoreListener {
        void onKeystoreFileUpdated(Uri keystoreUri);

        void onKeystorePasswordUpdated(String password);
    }
}
