/*
 * ViewModel that turns scanner and password dialog events into State values. Every change goes
 * through updateState, which records lastState and emits it on a BehaviorSubject, so a new
 * subscriber first receives the latest state. A scan decodes the QR text as Base64 into Success,
 * or else becomes Error. Opening the password dialog moves to PinCodeDialogDisplayed, typing
 * updates its password, and dismissal returns to Scanning.
 */
package com.belnonex.evmelix.encryption.qr_scanner;

import android.util.Base64;

import androidx.lifecycle.ViewModel;

import com.google.zxing.Result;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class QrScannerModelImpl extends ViewModel implements QrScannerModel {
    /**
     * As a PublishSubject it gives subscribers only the errors emitted after they subscribe.
     */
    private final PublishSubject<Exception> errorObservable = PublishSubject.create();
    private final BehaviorSubject<State> stateObservable = BehaviorSubject.create();

    /**
     * Tracks the last emitted state so that password edits can be applied only while the dialog
     * state is current.
     */
    private State lastState;

    /**
     * Emits the initial state at construction, so the subject already holds a value when the first
     * observer subscribes.
     */
    public QrScannerModelImpl(State initialState) {
        updateState(initialState);
    }

    public QrScannerModelImpl() {
        this(new State.Scanning());
    }

    @Override
    public Observable<State> getState() {
        return stateObservable;
    }

    @Override
    public Observable<Exception> getError() {
        return errorObservable;
    }

    @Override
    public void onScanningResult(Result result) {
        if (result == null) {
            updateState(new State.Error());
        } else {
            try {
                // Malformed Base64 throws IllegalArgumentException, which is caught below. For
                // example, "AQID" decodes to the three bytes 1, 2, 3.
                byte[] decodedData = Base64.decode(result.getText(), Base64.DEFAULT);
                updateState(new State.Success(decodedData));
            } catch (IllegalArgumentException exception) {
                updateState(new State.Error());
            }
        }
    }

    @Override
    public void onPasswordDialogDisplayed(byte[] data) {
        updateState(new State.PinCodeDialogDisplayed(data));
    }

    @Override
    public void onPasswordDialogEnteredPasswordChanged(String dataPassword) {
        // Password changes are dropped in any other state. For example, after dismissal the state
        // is Scanning, so late text events change nothing.
        if (lastState instanceof State.PinCodeDialogDisplayed) {
            updateState(((State.PinCodeDialogDisplayed) lastState).copy(dataPassword));
        }
    }

    @Override
    public void onPasswordDialogDismissed() {
        updateState(new State.Scanning());
    }

    private void updateState(State state) {
        lastState = state;
        stateObservable.onNext(lastState);
    }
}
