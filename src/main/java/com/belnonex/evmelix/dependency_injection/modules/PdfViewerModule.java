package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.loading.upload.lock_manager.EditedPdfFileInMemoryLockManager;
import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;
import com.belnonex.evmelix.pdfviewer.PdfViewer;
import com.belnonex.evmelix.pdfviewer.PdfViewerInitializer;
import com.belnonex.evmelix.pdfviewer.soldebex.SoldeBexInitializer;
import com.belnonex.evmelix.pdfviewer.soldebex.SoldeBexModel;
import com.belnonex.evmelix.pdfviewer.soldebex.SoldeBexViewerWrapper;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexScreen;
import com.belnonex.evmelix.pdfviewer.predicate.SoldeBexSupportedFormatPredicate;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Bindings for the PDF viewer. Every provider except provideSoldeBexScreenModel is a singleton, so
 * the lock manager and the upload model are shared by all users.
 */
@Module
public class PdfViewerModule {
    @Singleton
    @Provides
    PdfViewer providePdfViewer() {
        return new SoldeBexViewerWrapper();
    }

    @Singleton
    @Provides
    PdfViewerInitializer providePdfViewerInitializer() {
        return new SoldeBexInitializer();
    }

    @Singleton
    @Provides
    UploadEditedPdfFileModel provideUploadEditedPdfFileModel(Context context) {
        // Holds the context that was injected; the module doesn't convert it to the application
        // context.
        return new UploadEditedPdfFileModel(context);
    }

    @Singleton
    @Provides
    LockManager<String> provideLockManager() {
        // Returns a single shared lock manager keyed by String, so every injection site sees the
        // same locks.
        return new EditedPdfFileInMemoryLockManager();
    }

    /**
     * The qualifier is this PdfViewer annotation, which is distinct from the PdfViewer interface;
     * an injection point must carry the qualifier to get this predicate.
     */
    @Provides
    @Singleton
    @com.belnonex.evmelix.pdfviewer.predicate.PdfViewer
    Predicate<FileInfo> providePdfViewerPredicate() {
        return new SoldeBexSupportedFormatPredicate();
    }

    /**
     * Unscoped binding that exposes SoldeBexModel as SoldeBexScreen.Model; its lifetime is whatever
     * SoldeBexModel's own binding gives it.
     */
    @Provides
    SoldeBexScreen.Model provideSoldeBexScreenModel(SoldeBexModel soldeBexModel) {
        return soldeBexModel;
    }
}
