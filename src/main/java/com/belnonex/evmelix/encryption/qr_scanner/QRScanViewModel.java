/*
 * Keeps the current scan state and publishes each change on a BehaviorSubject, turning decoded QR
 * text into key bytes and moving between Idle, Failed, Scanned and ManualInput as its methods are
 * called.
 */
package com.belnonex.evmelix.encryption.qr_scanner;

import android.util.Base64;

import androidx.lifecycle.ViewModel;

import com.google.zxing.Result;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
public class QRScanViewModel extends ViewModel implements QRScanContract {

    public QRScanViewModel() {
        this(new ScanState.Idle());
    }

    private final PublishSubject<Object> statusSubject = PublishSubject.create();
    /**
     * Replays the latest state to each new subscriber, so a view that resubscribes after a stop
     * sees the current state at once.
     */
    private final BehaviorSubject<ScanState> stateSubject = BehaviorSubject.create();

    private QRScanContract.ScanState currentState;

    public QRScanViewModel(ScanState initialState) {
        // Field initializers run before this body, so stateSubject already exists when setState
        // emits.
        setState(initialState);
    }

    private void setState(ScanState state) {
        this.currentState = state;
        stateSubject.onNext(state);
    }

    @Override
    public void onScanResult(Result result) {
        if (result == null) {
            setState(new ScanState.Failed());
        } else {
            try {
                // android.util.Base64 throws IllegalArgumentException for malformed input, which
                // is caught below and reported as a failed scan.
                byte[] keyBytes = Base64.decode(result.getText(), Base64.DEFAULT);
                setState(new ScanState.Scanned(keyBytes));
            } catch (IllegalArgumentException e) {
                setState(new ScanState.Failed());
            }
        }
    }

    @Override
    public Observable<ScanState> getState() {
        return stateSubject;
    }

    @Override
    public void reset() {
        setState(new ScanState.Idle());
    }

    @Override
    public void setManualKey(String pwd) {
        // Outside ManualInput the password is dropped and the state does not change.
        if (currentState instanceof ScanState.ManualInput) {
            setState(((ScanState.ManualInput) currentState).withPassword(pwd));
        }
    }

    @Override
    public void setScannedKey(byte[] keyBytes) {
        setState(new ScanState.ManualInput(keyBytes));
    }
}
