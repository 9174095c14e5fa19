/*
 * Drives the viewer screen through a LiveData of states, which starts as Loading. onCreate either
 * opens the source uri directly when its format is built-in, or converts it to a PDF first and
 * opens the result. An absent uri or a failed conversion closes the screen. onDestroy uploads the
 * source when asked, unless onOpenDocError came earlier. It also deletes any converted file and
 * disposes pending conversions.
 */
package com.belnonex.evmelix.pdfviewer.soldebex;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexScreen;
import com.belnonex.evmelix.pdfviewer.predicate.SoldeBexBuildInSupportedFormatPredicate;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Inject;

public class SoldeBexModel implements SoldeBexScreen.Model {
    private final UploadEditedPdfFileModel uploadEditedFileModel;
    private final SoldeBexConverter soldeBexConverter;
    private final Logger logger;

    /**
     * Set only by onOpenDocError and never reset, so one failure blocks the upload for the rest of
     * this model's life.
     */
    private boolean errorHappenedWhileOpeningDoc;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final MutableLiveData<SoldeBexScreen.State> stateLiveData = new MutableLiveData<>(new SoldeBexScreen.State.Loading());
    /**
     * Both fields stay absent until onCreate or a successful conversion sets them. onDestroy reads
     * them to decide what to upload and what to delete.
     */
    private Optional<Uri> sourceUri = Optional.absent();
    private Optional<File> convertedFile = Optional.absent();

    @Inject
    public SoldeBexModel(UploadEditedPdfFileModel uploadEditedFileModel,
                        SoldeBexConverter soldeBexConverter,
                        Logger logger) {
        this.uploadEditedFileModel = uploadEditedFileModel;
        this.soldeBexConverter = soldeBexConverter;
        this.logger = logger;
    }

    @Override
    public LiveData<SoldeBexScreen.State> stateLiveData() {
        return stateLiveData;
    }

    @Override
    public void onCreate(Optional<Uri> sourceUri, boolean locked) {
        this.sourceUri = sourceUri;
        if (sourceUri.isPresent()) {
            String fileName = sourceUri.get().getLastPathSegment();
            // Every present uri is marked to ignore with the upload model, whichever opening path
            // follows.
            uploadEditedFileModel.addUriToIgnore(sourceUri.get());
            // Built-in formats open as they are and keep the caller's locked flag; all other
            // formats go to conversion.
            if (new SoldeBexBuildInSupportedFormatPredicate().satisfied(sourceUri.get().getPath())) {
                stateLiveData.setValue(new SoldeBexScreen.State.OpenDocument(sourceUri.get(), fileName, locked));
            } else {
                convert(sourceUri.get(), fileName);
            }
        } else {
            logger.printStackTrace(new Throwable("File uri is absent"));
            stateLiveData.setValue(new SoldeBexScreen.State.CloseDocument());
        }
    }

    private void convert(Uri uri, String fileName) {
        // Loading is set again even though it is the initial value, so the screen shows progress
        // during the conversion.
        stateLiveData.setValue(new SoldeBexScreen.State.Loading());
        subscriptions.add(
                soldeBexConverter.convert(uri)
                        .subscribe(
                                file -> onFileConverted(file, fileName),
                                this::onFailedToConvertFile));
    }

    /**
     * Converted files always open unlocked, whatever flag onCreate received.
     */
    private void onFileConverted(File file, String fileName) {
        convertedFile = Optional.of(file);
        // The opened uri points at the converted temporary file, which onDestroy() deletes; uploads use sourceUri.
        stateLiveData.setValue(new SoldeBexScreen.State.OpenDocument(Uri.fromFile(convertedFile.get()), fileName, false));
    }

    /**
     * Every conversion error, BrokenSvgException included, is logged and then closes the screen.
     */
    private void onFailedToConvertFile(Throwable what) {
        logger.printStackTrace(what);
        stateLiveData.setValue(new SoldeBexScreen.State.CloseDocument());
    }

    @Override
    public void onDestroy(Optional<String> creationDateTime, boolean shouldUpload) {
        // For example, shouldUpload true after onOpenDocError skips the upload but still deletes
        // the converted file below.
        if (shouldUpload && !errorHappenedWhileOpeningDoc) {
            // Only the source file is uploaded, never a converted one.
            sourceUri.ifPresent(uri -> uploadEditedFileModel.upload(uri, creationDateTime));
        }
        convertedFile.ifPresent(File::delete);
        // clear() disposes a conversion that is still running. On the web path, onWebFileConverted
        // then sees a disposed emitter and deletes its output.
        subscriptions.clear();
    }

    @Override
    public void onOpenDocError() {
        errorHappenedWhileOpeningDoc = true;
    }
}
