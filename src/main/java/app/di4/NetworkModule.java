/*
 * Holds plain provider methods for upload, lock, PDF and screen types: five of its six methods
 * construct a fresh default implementation on every call with no caching, and bindViewCallbacks
 * returns the given PdfViewerPresenter unchanged as a ViewCallbacks.
 */
package app.di4;

import android.content.Context;

import app.download5.UploadEditedFileModel;

import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;
import lock.LockManagerImpl;

import pdf.DefaultPdfInitializer;
import pdf.DefaultPdfNavigator;
import app.pdfviewer.PdfViewerPresenter;

import pdfcontract.PdfInitializer;
import pdfcontract.PdfNavigator;

import screen.ScreenCallbacks;

import screendefaults.DefaultScreenCallbacks;

import fragments.ViewCallbacks;

public class NetworkModule {
    /**
     * The Context goes straight into the model; this is the only method here that needs one.
     */
    UploadEditedFileModel provideUploadEditedFileModel(Context context) {
        return new UploadEditedFileModel(context);
    }

    LockManager provideLockManager() {
        return new LockManagerImpl();
    }

    ViewCallbacks bindViewCallbacks(PdfViewerPresenter impl) {
        return impl;
    }

    PdfNavigator providePdfNavigator() {
        return new DefaultPdfNavigator();
    }

    PdfInitializer providePdfInitializer() {
        return new DefaultPdfInitializer();
    }

    ScreenCallbacks provideScreenCallbacks() {
        return new DefaultScreenCallbacks();
    }
}
