/*
 * Contract for the QR scanner screen model. It exposes a stream of states and a stream of errors,
 * and accepts scan results and password dialog events. State is a base class with four nested
 * subclasses: scanning, a failed scan, decoded data, and an open password dialog that holds the
 * data and the typed password.
 */
package com.belnonex.evmelix.encryption.qr_scanner;

import com.google.zxing.Result;

import io.reactivex.Observable;

public interface QrScannerModel {
    Observable<State> getState();

    Observable<Exception> getError();

    void onScanningResult(Result result);

    void onPasswordDialogDisplayed(byte[] data);

    void onPasswordDialogEnteredPasswordChanged(String dataPassword);

    void onPasswordDialogDismissed();

    class State {

        static class Scanning extends State {

        }

        static class Error extends State {

        }

        static class Success extends State {
            final byte[] data;

            Success(byte[] data) {
                this.data = data;
            }

        }

        static class PinCodeDialogDisplayed extends State {
            final byte[] data;
            final String dataPassword;

            /**
             * A newly opened dialog starts with an empty password.
             */
            PinCodeDialogDisplayed(byte[] data) {
                this(data, "");
            }

            PinCodeDialogDisplayed(byte[] data, String dataPassword) {
                this.data = data;
                this.dataPassword = dataPassword;
            }

            /**
             * Keeps the same data array and replaces only the password, so typing updates the
             * state without touching the key data.
             */
            PinCodeDialogDisplayed copy(String dataPassword) {
                return new PinCodeDialogDisplayed(data, dataPassword);
            }
        }
    }
}
