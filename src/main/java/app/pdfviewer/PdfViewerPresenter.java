/*
 * Drives a document viewer through a LiveData of ViewState that starts at Loading. onItemRemoved
 * receives the chosen file: documents are shown directly, and other files are first converted to
 * PDF and then shown. A missing URI or a failed conversion closes the view. onItemAdded ends a
 * session: unless close was called, it uploads the chosen file in edit mode, and it then deletes
 * any converted file and cancels a running conversion.
 */
package app.pdfviewer;

import results.Result;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.log.Log2;

import com.belnonex.evmelix.pdfviewer.soldebex.presentation.ViewState;

import file.filter2.DocumentFileFilter;

import fragments.ViewCallbacks;

import java.io.File;

import app.download5.UploadEditedFileModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class PdfViewerPresenter implements ViewCallbacks {
    /**
     * Set by close; after that, onItemAdded no longer uploads.
     */
    private boolean disposed;

    private final DocumentConverter converter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final UploadEditedFileModel repository;
    private final MutableLiveData viewState = new MutableLiveData<>(new ViewState.Loading());
    private Result<Uri> selectedFile = Result.empty();
    /**
     * Holds the converted PDF so it can be deleted when the session ends.
     */
    private Result<File> currentFile = Result.empty();

    public PdfViewerPresenter(UploadEditedFileModel repository, DocumentConverter converter) {
        this.repository = repository;
        this.converter = converter;
    }

    private void loadFile(final Uri fileUrl, final String fileName) {
        viewState.setValue(new ViewState.Loading());
        disposables.add(converter
                .convertDocument(fileUrl)
                .subscribe((file) -> onFileReady(fileName, file), this::showError));
    }

    private void onFileReady(String fileName, File file) {
        showPdf(file, fileName);
    }

    private void saveSelection(final Result<Uri> select, Uri tempPdf) {
        repository.uploadEdited(tempPdf, select, true);
    }

    private void showError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
        viewState.setValue(new ViewState.Closed());
    }

    private void showPdf(File file, String name) {
        currentFile = Result.of(file);
        // Converted files are shown with the edit flag off, unlike documents opened directly.
        viewState.setValue(new ViewState.Document(Uri.fromFile(currentFile.get()), name, false));
    }

    @Override
    public void close() {
        disposed = true;
    }

    @Override
    public void onItemAdded(Result<Uri> select, boolean editMode) {
        if (editMode && !disposed) {
            // The upload uses the URI stored by onItemRemoved as the file and the passed selection
            // as its second argument.
            selectedFile.ifPresent((uri) -> saveSelection(select, uri));
        }
        currentFile.ifPresent((file) -> file.delete());
        // clear disposes pending conversions but leaves the container usable for the next
        // loadFile.
        disposables.clear();
    }

    @Override
    public void onItemRemoved(Result<Uri> select, boolean editMode) {
        selectedFile = select;
        if (select.isPresent()) {
            String fileName = select.get().getLastPathSegment();
            repository.notifyFileChanged(select.get());

            if (new DocumentFileFilter().isDocument(select.get().getPath())) {
                viewState.setValue(new ViewState.Document(select.get(), fileName, editMode));
            } else {
                loadFile(select.get(), fileName);
            }
        } else {
            Log2.errorWithException(getClass().getSimpleName(), new Throwable("File uri is absent"));
            viewState.setValue(new ViewState.Closed());
        }
    }

    @Override
    public LiveData<ViewState> getLifecycle() {
        return viewState;
    }
}
