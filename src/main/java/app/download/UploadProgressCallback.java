/*
 * Receives the events of one file's uploader and feeds them back into the owning
 * AbstractUploadTask through its static accessors. A finished file runs the finish action and then
 * always moves the queue on. A created remote file and each progress report are stored. An error
 * pauses the uploader; for insufficient storage, SecurityException or UploadFileException the
 * partial upload is deleted first. handleFailure then decides between keeping the uploader for a
 * later start() and aborting.
 */
package app.download;

import apierror.InsufficientStorageErrorPredicate;
import apierror.NotFoundErrorPredicate;

import app.presenter.UploadAction;

import app.log.Log2;

import app.model.FileInfo2;

import app.localfile.LocalFile;

import upload2.UploadListener;

import app.result.Result;

import android.net.Uri;

import com.belnonex.evmelix.domain.exception.UploadFileException;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

class UploadProgressCallback implements UploadListener {
   final AbstractUploadTask owner;
   final Uri uri;

   UploadProgressCallback(AbstractUploadTask owner, Uri uri) {
      this.owner = owner;
      this.uri = uri;
   }

   @Override
   public void onFileReady(FileInfo2 file) {
      // The handle is dropped first, so a later start() takes the next item instead of resuming
      // the finished file.
      AbstractUploadTask.resetUploaderOf(this.owner);
      AbstractUploadTask task = this.owner;
      ((io.reactivex.rxjava3.core.Single)this.owner.getApiClient().execute(new UploadAction.Input(new LocalFile(Result.ofNullable(this.uri.getPath()).orElse(""), this.uri), file, (Long)AbstractUploadTask.uploadIdOf(this.owner).orNull()))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doFinally(() -> {
         AbstractUploadTask.scheduleNextOf(task);
      }).subscribe(uploadedFile -> {
         this.applyUploadedFile(this.uri, (FileInfo2)uploadedFile);
      }, (throwable) -> {
         this.logUploadError((Throwable)throwable);
      });
   }

   @Override
   public void onFileCreated(FileInfo2 partialFile) {
      AbstractUploadTask.releaseResourceOf(this.owner, partialFile);
   }

   @Override
   public void onError(Throwable err, long bytesWritten) {
      if(AbstractUploadTask.uploaderOf(this.owner) != null) {
         AbstractUploadTask.uploaderOf(this.owner).pause();
      }

      // These errors end the file: the partial upload is deleted, and handleFailure runs whether
      // the delete succeeds or fails; a delete error is only logged.
      if(!this.isRetryable(err) || this.isFatalError(err)) {
         AbstractUploadTask.deleteOf(this.owner, () -> {
            this.retryFailure(err);
         }, (reportError) -> {
            this.reportAndHandle(err, reportError);
         });
         return;
      }

      // Any other error schedules the broken-files clean-up and runs handleFailure on the main
      // thread.
      this.owner.uploadListRefresher.scheduleBrokenFilesTask();
      io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> {
         this.onRetryError(err);
      });
   }

   @Override
   public void onProgress(long uploaded, long total) {
      // The total argument, not uploaded, goes to notifyProgress on the main thread together with
      // the task's summed size, and is also stored as the job offset.
      Observable.just(Boolean.TRUE).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).flatMap((confirmed) -> {
         return this.updateProgress(total, confirmed);
      }).subscribe();
      AbstractUploadTask.reportProgressOf(this.owner, total);
   }

   private void handleFailure(Throwable err) {
      // Cases: a not-found error aborts and drops the uploader. Any other error while offline
      // aborts with NoInternetConnectionException and keeps the uploader. Insufficient storage
      // while online aborts and drops it. Any other online error calls notifyFailure and then
      // notifyError, keeping the uploader so start() resumes it.
      boolean underlying = this.isNotAuthError(err);
      if(underlying) {
         if(!this.hasConnectivity()) {
            this.owner.abortWithError(new NoInternetConnectionException());
            return;
         }

         if(this.isRetryable(err)) {
            AbstractUploadTask.notifyFailureOf(this.owner, err);
         }
      }

      if(this.isRetryable(err) && underlying) {
         this.owner.notifyError(err);
      } else {
         this.owner.abortWithError(err);
         AbstractUploadTask.resetUploaderOf(this.owner);
      }

   }

   private void retryFailure(Throwable err) {
      this.handleFailure(err);
   }

   private void reportAndHandle(Throwable original, Throwable reportError) {
      Log2.errorWithException(this.getClass().getSimpleName(), reportError);
      this.handleFailure(original);
   }

   private boolean isRetryable(Throwable throwable) {
      // Only an insufficient-storage error counts as not retryable.
      return !(new InsufficientStorageErrorPredicate()).test(throwable);
   }

   private boolean isFatalError(Throwable err) {
      return err instanceof SecurityException || err instanceof UploadFileException;
   }

   private void onRetryError(Throwable err) {
      this.handleFailure(err);
   }

   private ObservableSource updateProgress(long total, Boolean ignored) {
      this.owner.notifyProgress(total, AbstractUploadTask.totalSizeOf(this.owner));
      return Observable.just(Boolean.TRUE);
   }

   private boolean hasConnectivity() {
      return this.owner.networkState.isConnected();
   }

   private boolean isNotAuthError(Throwable err) {
      // True for every error except a not-found one.
      return !(new NotFoundErrorPredicate()).test(err);
   }

   private void applyUploadedFile(Uri sourceUri, FileInfo2 uploadedFile) {
      AbstractUploadTask.notifyFileReadyOf(this.owner, Result.ofNullable(sourceUri.getPath()).orElse(""), uploadedFile);
   }

   private void logUploadError(Throwable throwable) {
      Log2.errorWithException(this.getClass().getSimpleName(), throwable);
   }
}
