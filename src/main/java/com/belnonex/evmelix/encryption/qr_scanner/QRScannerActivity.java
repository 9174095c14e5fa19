/*
 * Runs a camera QR scan for an encryption key and returns the resulting key pair to the caller as
 * an activity result. Scan results go through onQrCodeScanned to the view model, whose state
 * stream drives renderState: Failed shows an error, Idle restarts capture, and Scanned opens a
 * PasswordEntryPresenter and moves the state to ManualInput, which stops further scan results. The
 * presenter's callbacks either return the keys and finish, reset to Idle, or pass a password back
 * to the view model. Keys emitted by keyProvider are returned the same way.
 */
package com.belnonex.evmelix.encryption.qr_scanner;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.builder.RequestBuilderProvider;
import app.common.BackgroundExecutor;
import app.di2.AppComponent;
import app.fonts.FontProvider;
import app.keys.KeyHolder;
import app.log.Log2;
import app.log.Logger2;
import app.scan.BarcodeCaptureManager;
import app.scan.PasswordEntryPresenter;
import app.scan.QrCodeListener;
import app.ui.WindowController;
import localization.LocalizedActivity;
import query.attributes.AndroidEnvironment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.encryption.qr_scanner.QRScanContract.ScanState;

import java.io.Serializable;

import kotlin.Pair;

public class QRScannerActivity extends LocalizedActivity implements QrCodeListener {
    /**
     * These fields are written by QRScannerInjector; onStart, onResume and the presenter calls
     * read them, so they must be set by then.
     */
    KeyHolder keyProvider;
    FontProvider keyRepository;
    SafeTaskRunner keyManager;
    RequestBuilderProvider dialogHelper;
    Logger2 errorReporter;
    SelectionCallback analytics;
    /**
     * Obtained from ViewModelProvider in initViews, so it outlives configuration changes and keeps
     * its state across them.
     */
    private QRScanContract viewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TextView statusText;
    private TextView hintText;
    private ImageButton closeButton;
    private TextView footerText;
    private BarcodeCaptureManager captureManager;

    private void configureWindow() {
        WindowController windowController = new WindowController(getWindow());
        windowController.setStatusBarColor(ContextCompat.getColor(this, R.color.screen_background));
        windowController.filterTouches();
    }

    private void startKeyDecryption(byte[] keyBytes, String password) {
        // The presenter is handed this activity as its host, so it is not shown once the activity
        // is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            new PasswordEntryPresenter(keyBytes, password,
                    this,
                    buildRequest(),
                    keyRepository,
                    keyManager,
                    this::onKeyLoaded,
                    this::resetScanner,
                    manualKey -> onManualKey((String) manualKey))
                    .show();
        }
    }

    /**
     * The extra names here must match those read back in getEvriMexKeyPairFromIntent.
     */
    private void returnKeys(Pair result) {
        Intent data = new Intent()
                .putExtra("ENCRYPTION_KEY_FIRST", (Serializable) result.getFirst())
                .putExtra("ENCRYPTION_KEY_SECOND", (Serializable) result.getSecond());
        // setResult must come before finish for the extras to reach the caller.
        setResult(RESULT_OK, data);
        finish();
    }

    private BarcodeCaptureManager createCaptureManager(Bundle savedInstanceState, DecoratedBarcodeView barcodeScannerView) {
        BarcodeCaptureManager captureManager = new BarcodeCaptureManager(this, barcodeScannerView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // The torch is turned on and the beep off; this activity is the listener, so decoded codes
        // arrive in onQrCodeScanned.
        captureManager.setTorch(true);
        captureManager.setResultListener(this);
        captureManager.setBeepEnabled(false);
        return captureManager;
    }

    public static EvriMexNative.evrimex_key_pair getEvriMexKeyPairFromIntent(Intent data) {
        // Missing extras read back as 0 and 0L.
        return new EvriMexNative.evrimex_key_pair(
                data.getIntExtra("ENCRYPTION_KEY_FIRST", 0),
                data.getLongExtra("ENCRYPTION_KEY_SECOND", 0L)
        );
    }

    private ScreenState buildRequest() {
        return new ScreenState.QrScanner()
                .setParamsProvider(new AndroidEnvironment(this));
    }

    private void onKeyLoaded(Object result) {
        viewModel.reset();
        returnKeys((Pair) result);
    }

    private void resetScanner() {
        if (!isFinishing() && !isDestroyed()) {
            viewModel.reset();
        }
    }

    private void onManualKey(String password) {
        viewModel.setManualKey(password);
    }

    private void logKeyLoadError(Throwable error) {
        errorReporter.logException("Can't load Encryption QR key.", error);
    }

    private void onCancelClicked(View view) {
        // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
        analytics.update(buildRequest(), new UseCase.AbortKeyScreen());
        finish();
    }

    private void logError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private static MaybeSource<ScanState.ManualInput> toResult(ScanState scanResult) {
        // Any state other than ManualInput maps to an empty Maybe, so observeState acts only on a
        // password entry kept in the view model.
        return scanResult instanceof ScanState.ManualInput ? Maybe.just((ScanState.ManualInput) scanResult)
                : Maybe.empty();
    }

    private void onKeyScanned(ScanState.ManualInput manualInput) {
        startKeyDecryption(manualInput.keyBytes, manualInput.password);
    }

    private void logScanError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private void observeKey() {
        // Each emitted key is treated as a Pair and returned at once, finishing the activity
        // without a scan.
        disposables.add(keyProvider.getKey()
                .subscribe(key -> returnKeys((Pair) key), this::logKeyLoadError));
    }

    private void renderState(ScanState state) {
        if (state instanceof ScanState.Failed) {
            dialogHelper.builder()
                    .message(getString(R.string.encryption_qr_code_wrong_file_message))
                    .owner(this)
                    .show();
            statusText.setText(R.string.key_was_not_scanned);
            hintText.setText(R.string.qr_code_to_encrypt_files);
        }

        if (state instanceof ScanState.Idle) {
            statusText.setText(R.string.scan_qr_for_crypto);
            hintText.setText(R.string.app_install_show_qr_crypto);

            // Restoring the listener and cycling pause and resume restarts capture after a Scanned
            // or ManualInput state cleared the listener.
            captureManager.setResultListener(this);
            captureManager.onPause();
            captureManager.onResume();
        }

        if (state instanceof ScanState.Scanned) {
            byte[] keyBytes = ((ScanState.Scanned) state).keyBytes;
            // Opening the presenter first and then switching to ManualInput means the subject's
            // latest value is no longer Scanned, so a resubscription in onStart replays
            // ManualInput and does not open a second presenter.
            startKeyDecryption(keyBytes, "");
            // setScannedKey emits synchronously, so renderState runs again for ManualInput before
            // this call returns.
            viewModel.setScannedKey(keyBytes);
            // Clearing the listener stops further codes from reaching the view model while the
            // password entry is open.
            captureManager.setResultListener(null);
        }

        if (state instanceof ScanState.ManualInput) {
            captureManager.setResultListener(null);
        }
    }

    private void observeState() {
        disposables.add(viewModel.getState()
                .take(1L)
                .flatMapMaybe(QRScannerActivity::toResult)
                .subscribeOn(BackgroundExecutor.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onKeyScanned,
                        this::logScanError));
    }

    public void initViews(Bundle savedInstanceState) {
        configureWindow();
        viewModel = new ViewModelProvider(this).get(QRScanViewModel.class);
        // findViewById finds these views only after setContentView has run in onCreate.
        statusText = findViewById(R.id.status_text);
        hintText = findViewById(R.id.hint_text);
        closeButton = findViewById(R.id.close_button);
        footerText = findViewById(R.id.footer_text);
        DecoratedBarcodeView barcodeScannerView = findViewById(R.id.barcode_scanner);
        captureManager = createCaptureManager(savedInstanceState, barcodeScannerView);
    }

    @Override
    public void onQrCodeScanned(Result scanResult) {
        viewModel.onScanResult(scanResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate and comes before the rest, so injected fields are set
        // before any subscription uses them.
        AppComponent.from(this).injectQrScannerActivity(this);
        setContentView(R.layout.activity_qr_scanner);
        initViews(savedInstanceState);

        closeButton.setOnClickListener(this::onCancelClicked);

        footerText.setText(getString(R.string.show_qr_on_primary_device));

        // Must follow initViews, which assigns viewModel.
        observeState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the camera preview paused in onPause and records a screen view on every resume.
        captureManager.onResume();
        analytics.select(buildRequest());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets createCaptureManager restore the scanner's state from the same bundle after
        // recreation.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Render and key subscriptions live from onStart to onStop; onStop clears all
        // disposables, including those added in onCreate.
        disposables.add(viewModel.getState()
                .subscribe(this::renderState, this::logError));
        observeKey();
    }

    @Override
    protected void onStop() {
        // Clearing before super.onStop ends rendering and key delivery while stopped; a cleared
        // CompositeDisposable stays usable for the next onStart.
        disposables.clear();
        super.onStop();
    }
}
