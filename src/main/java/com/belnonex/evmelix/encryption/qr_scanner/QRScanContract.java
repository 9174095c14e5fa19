/*
 * Defines the scan screen's contract: a closed set of ScanState values that a view model emits
 * through getState, plus the calls that drive transitions between them (a scan result, a reset, a
 * scanned key, a password).
 */
package com.belnonex.evmelix.encryption.qr_scanner;

import com.google.zxing.Result;

import io.reactivex.rxjava3.core.Observable;
public interface QRScanContract {
    /**
     * The subclasses carry no behaviour, so consumers tell states apart with instanceof checks.
     */
    abstract class ScanState {
        static class Idle extends ScanState { }

        static class Scanned extends ScanState {
            final byte[] keyBytes;

            Scanned(byte[] keyBytes) {
                this.keyBytes = keyBytes;
            }
        }

        static class Failed extends ScanState { }

        static class ManualInput extends ScanState {
            final byte[] keyBytes;
            final String password;

            ManualInput(byte[] keyBytes) {
                this(keyBytes, "");
            }

            /**
             * Returns a new state instead of mutating this one, and shares the same key array with
             * it.
             */
            ManualInput withPassword(String pwd) {
                return new ManualInput(this.keyBytes, pwd);
            }

            ManualInput(byte[] keyBytes, String password) {
                this.keyBytes = keyBytes;
                this.password = password;
            }
        }
    }

    void onScanResult(Result result);

    Observable<ScanState> getState();

    void reset();

    void setManualKey(String pwd);

    void setScannedKey(byte[] keyBytes);
}
