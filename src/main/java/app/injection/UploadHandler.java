/*
 * Starts uploads of selected URIs into a destination folder and screens candidate URIs beforehand.
 * execute and upload both resolve the selection through OverwritePreparer on the io scheduler and
 * switch to the main thread. execute then starts the upload through UploadStarter, while upload
 * builds an UploadPreparer through EngineFactory with a Context. prepareUpload keeps only the URIs
 * the progress service does not yet track for the folder. filterValidUris drops null URIs and
 * oversized files. In both upload chains, completion does nothing and errors are only logged at
 * debug level.
 */
package app.injection;

import app.uploadcommand.UploadCommand;
import app.result.Result;
import app.upload.UploadCallback;

import android.content.Context;
import android.net.Uri;

import app.files.ui.UriResolver;
import app.lifecycle2.ValueConsumer;
import app.log.Log2;
import app.service2.ServiceRequester;
import app.units.BinaryUnit;

import com.belnonex.evmelix.domain.upload.provider.CantGetSizeException;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;

import java.util.ArrayList;
import java.util.List;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UploadHandler implements UploadCommand {

    /**
     * Keeps selection order. The callback runs exactly once per invocation, and with an empty
     * selection it receives the list unchanged.
     */
    private static void collectMissingFiles(List<Uri> selection, final String destinationFolderPath, List<Uri> result, ValueConsumer<List<Uri>> onGetFilesForUploadCallback, ProgressDisplayViewService uploadProgressService) {
        for (Uri uri : selection) {
            if (!uploadProgressService.containsUri(uri, destinationFolderPath)) {
                result.add(uri);
            }
        }
        onGetFilesForUploadCallback.accept(result);
    }

    private static void onUploadDone() {
        // Nothing to do on completion
    }


    private static void onBatchDone() {
        // Nothing to do on completion
    }

    private final OverwritePreparer uploader;
    private final UriResolver fileInfoProvider;
    private final ServiceRequester progressService;
    private final UploadStarter taskRunner;
    private final EngineFactory engineFactory;

    /**
     * Size cap in bytes. A file of exactly this size passes, because only a strictly larger size
     * is rejected.
     */
    private final long maxFileSize = BinaryUnit.MiB.toBytes(25);


    public UploadHandler(UriResolver fileInfoProvider, ServiceRequester progressService, OverwritePreparer uploader, EngineFactory engineFactory, UploadStarter taskRunner) {
        this.fileInfoProvider = fileInfoProvider;
        this.progressService = progressService;
        this.uploader = uploader;
        this.engineFactory = engineFactory;
        this.taskRunner = taskRunner;
    }


    private void logUploadError(Throwable throwable) {
        Log2.debugWithException(getClass().getName(), throwable);
    }


    private void logBatchError(Throwable throwable) {
        Log2.debugWithException(getClass().getName(), throwable);
    }


    /**
     * Returns false only when a size is read and exceeds maxFileSize. Exceptions from resolve
     * other than CantGetSizeException are not caught here and propagate out of filterValidUris.
     */
    private boolean isWithinSizeLimit(Uri uri) {
        try {
            return !(fileInfoProvider.resolve(uri).getSize() > maxFileSize);
        } catch (CantGetSizeException e) {
            Log2.errorWithException(getClass().getSimpleName(), e);
            // Не блокировать загрузку, если размер не удалось определить
            return true;
        }
    }


    /**
     * Packs the arguments into UploadOperationData in the order folder, result, upload callback,
     * progress callback, files. It returns UploadStarter's Completable without subscribing to it.
     */
    private Completable scheduleUpload(String destinationFolderPath, Result result, UploadCallback onUploadCallback, ValueConsumer<Integer> onFileUploadingCallback, List<UploadFileData> files) {
        UploadOperationData data = new UploadOperationData(destinationFolderPath, result, onUploadCallback, onFileUploadingCallback, files);
        return taskRunner.startUpload(data);
    }


    private Completable startUploadWithContext(String destinationFolderPath, Result result, Context context, UploadCallback onUploadCallback, ValueConsumer<Integer> onFileUploadingCallback, List<UploadFileData> files) {
        return uploadFiles(files, destinationFolderPath, result, context, onUploadCallback, onFileUploadingCallback);
    }


    private Completable uploadFiles(List<UploadFileData> selection, String destinationFolderPath, Result result, Context context, UploadCallback onUploadCallback, ValueConsumer<Integer> onFileUploadingCallback) {
        UploadOperationData data = new UploadOperationData(destinationFolderPath, result, onUploadCallback, onFileUploadingCallback, selection);
        // A new UploadPreparer is created for each call because it is bound to this call's data
        // and context.
        UploadPreparer engine = engineFactory.create(data, context);
        return engine.prepareUpload();
    }


    @Override
    public void execute(List<Uri> selection, String destinationFolderPath, Result result, UploadCallback onUploadCallback, ValueConsumer<Integer> onFileUploadingCallback) {
        // subscribeOn runs resolveAll on io threads, and observeOn moves scheduleUpload onto the
        // main thread. The Disposable returned by subscribe is not kept, so the upload cannot be
        // cancelled from here.
        uploader.resolveAll(selection, destinationFolderPath, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(filesForUpload -> scheduleUpload(destinationFolderPath, result, onUploadCallback, onFileUploadingCallback, filesForUpload))
                .subscribe(
                        UploadHandler::onUploadDone,
                        this::logUploadError
                );
    }


    public void upload(List<Uri> selection, String destinationFolderPath, Result result, Context context, UploadCallback onUploadCallback, ValueConsumer<Integer> onFileUploadingCallback) {
        if (selection.isEmpty()) {
            // With an empty selection, resolution is skipped and a count of zero is reported
            // synchronously on the caller's thread.
            onFileUploadingCallback.accept(selection.size());
        } else {
            // Threading is the same as in execute, but the files go through EngineFactory with the
            // given Context.
            uploader.resolveFiles(selection, destinationFolderPath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapCompletable(files -> startUploadWithContext(destinationFolderPath, result, context, onUploadCallback, onFileUploadingCallback, files))
                    .subscribe(
                            UploadHandler::onBatchDone,
                            this::logBatchError
                    );
        }
    }


    /**
     * Answers asynchronously. The callback fires only when withService runs the lambda, and it
     * receives the list created here.
     */
    public void prepareUpload(List<Uri> selection,
                              final String destinationFolderPath,
                              ValueConsumer<List<Uri>> onGetFilesForUploadCallback) {

        final List<Uri> filesForUpload = new ArrayList<>();

        progressService.withService(uploadProgressService -> {
            // withService's value is cast to ProgressDisplayViewService, so it must be of that
            // type.
            collectMissingFiles(selection, destinationFolderPath, filesForUpload, onGetFilesForUploadCallback, (ProgressDisplayViewService) uploadProgressService);
        });
    }

    private static boolean isNonNull(Uri uri) {
        return uri != null;
    }


    /**
     * Keeps order and removes nulls first, so isWithinSizeLimit never gets a null. Each remaining
     * URI is resolved synchronously on the calling thread to read its size.
     */
    public List<Uri> filterValidUris(List<Uri> sourceUris) {
        return Stream.of(sourceUris)
                .filter(uri -> isNonNull(uri))
                .filter(this::isWithinSizeLimit)
                .collect(Collectors.toList());
    }

}
