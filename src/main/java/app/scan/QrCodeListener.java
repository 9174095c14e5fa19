/*
 * Receives the ZXing Result decoded from a scanned QR code.
 */
package app.scan;

import com.google.zxing.Result;

public interface QrCodeListener {

    void onQrCodeScanned(Result result);
}
