/*
 * Queues one picked file, or every entry a recursive scan finds under a picked folder, and uploads
 * them one at a time into a remote folder. uploadNext takes the head of pendingItems. A folder
 * entry is created remotely and then finished. A file entry goes through fetchNodeFor,
 * buildUploader and the session factory into an AbstractPausingUploader, which runs on the
 * injected scheduler. UploadProgressCallback reports back through the static accessors at the end,
 * and a finished folder or file calls scheduleNext, which either starts the next item or ends the
 * job. Deleting cancels the uploader and runs a remote delete action; progress and created jobs
 * are stored only when an account id was given.
 */
package app.download;

import interfaces.Gateway;

import app.storage3.RemoteStorage;

import app.lifecycle2.ValueConsumer;

import app.descriptor.DownloadFactory;
import app.descriptor.HttpDownloadFactory;

import app.dirs.CacheFactory;
import app.dirs.DefaultCacheFactory;

import app.evrimex.move.ViewFactory;

import app.di2.AppComponent;

import apierror.NotFoundErrorPredicate;

import app.common.Closeable;
import app.common.MediaUriResolver;
import app.common.FilePathHelper;
import com.belnonex.evmelix.core.utils.InterruptableCountedInputStreamWrapper;
import app.common.PathNormalizer;
import com.belnonex.evmelix.core.utils.RandomAccessUriInputStream;

import app.presenter.UploadAction;
import app.localfile.LocalFile;

import app.directory.DirectoryFactoryImpl;
import app.directory.DirectoryFactory;

import app.listener.empty.NoOpAction;

import app.logging.EventLogger;

import app.log.Log2;

import app.crypto.FileProcessingManager;

import app.model.FileInfo2;

import availability.NetworkAvailability;

import com.belnonex.evmelix.core.utils.FileUtils;

import platform.FeatureFlags;

import app.timeline.source.UploadJobController;
import app.timeline.source.TimelineSource;

import app.fileinfo.UploadJobOffsetRepository;

import app.worker.DeleteBrokenFilesScheduler;

import app.remote.api.ServiceLocator;
import app.remote.api.RemoteResourceService;


import scan.FolderScanner;
import scan.RecursiveFolderScanner;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import app.files.ui.UriResolver;

import app.access.BackgroundJob;

import app.evrimex.move.SessionFactory;
import com.belnonex.evmelix.core.background.AbstractPausingUploader;

import upload2.ConflictMode;
import upload2.UploadSource;
import upload2.UploadListener;

import progress2.ProgressParams;

import app.result.Result;

import android.content.Context;
import android.net.Uri;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evmelix.domain.exception.CanNotDeleteFileException;
import com.belnonex.evmelix.domain.upload.provider.CantGetSizeException;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Subclasses supply createChunkSource and may override createFolderScanner, getEncryptionParams
 * and continueUpload; the queue state in the fields below is shared with UploadProgressCallback
 * through the static accessors.
 */
public abstract class AbstractUploadTask extends BackgroundJob implements UploadTask {
   /**
    * Handle of the file now transferring; it is null before the first file, after resetUploaderOf,
    * and after some failures. When it is set, start() resumes it instead of taking a new item.
    */
   private AbstractPausingUploader uploader;
   /**
    * These unassigned fields are filled by the inject call in the constructor, so nothing may read
    * them before that call.
    */
   SessionFactory uploaderFactory;
   io.reactivex.rxjava3.core.Scheduler scheduler;
   NetworkAvailability networkState;
   RemoteStorage fileCache;
   Closeable keyProvider;
   RemoteResourceService fileRepository;
   ServiceLocator fileApi;
   ViewFactory deleteFileActionFactory;
   PathNormalizer storageAccess;
   UriResolver uriInfoProvider;
   TimelineSource progressStoreFactory;
   UploadJobOffsetRepository uploadRecordRepository;
   DeleteBrokenFilesScheduler uploadListRefresher;
   FileProcessingManager mediaTypeChecker;
   /**
    * Item last taken from the queue; start() puts it back when the queue is empty and no uploader
    * exists, so an item that stopped is tried again.
    */
   private UploadFile currentItem;
   /**
    * Items still to upload, in order; uploadNext removes the head, and renamePrefix rewrites paths
    * in place.
    */
   private final LinkedList pendingItems = new LinkedList<>();
   /**
    * Set by the first start(); performDelete uses it to spot a job that never ran, whose delete
    * needs no remote call.
    */
   private boolean started = false;
   /**
    * Sum of the sizes of pendingItems at the last recalculation, passed along with every progress
    * report.
    */
   private long totalSize = 0L;
   /**
    * Holds the progress and record writes, folder creations and delete chains. delete() clears it,
    * which disposes them but leaves it usable for the delete chain added right after.
    */
   private final CompositeDisposable disposables = new CompositeDisposable();
   private final AppComponent component;
   private final String folderPath;
   /**
    * Optional known remote destination folder; when present it replaces the lookup in fetchNodeFor
    * and lets folder paths be made relative to it.
    */
   private final Result parentFolder;
   /**
    * Optional job id that keys the stored offsets and the finish action; without it progressStore
    * is null and nothing is persisted.
    */
   private final Result uploadId;
   /**
    * Weak, so the listener may be collected; every notify helper checks get() for null first.
    */
   private WeakReference listenerRef;
   private final ApiClientWrapper settings;
   private final CacheFactory createFileRequestFactory;
   private final DownloadFactory chunkRequestFactory;
   private final DirectoryFactory folderActionFactory;
   private final PathMapper pathMapper;
   protected final Context context;
   private final UploadJobController progressStore;
   protected final String fileName;
   private final Uri sourceUri;

   AbstractUploadTask(Context context, String userName, Result folderFile, String title, Uri fileUri, EventLogger downloadListener, ApiClientWrapper fileSettings, Result account) {
      // The component is resolved and injected first, because the factories, path mapper, progress
      // store and uriInfoProvider below all read injected fields.
      this.component = AppComponent.from(context);
      ((app.di2.AppComponentTargets) this.component).inject(this);
      // folderPath is the prefix of a single-file remote path and also the job's title and path.
      this.folderPath = FileUtils.correctPath(userName);
      this.parentFolder = folderFile;
      this.uploadId = account;
      this.listenerRef = new WeakReference(downloadListener);
      this.settings = fileSettings;
      this.createFileRequestFactory = new DefaultCacheFactory(fileSettings, this.fileApi);
      this.chunkRequestFactory = new HttpDownloadFactory(fileSettings, this.fileApi);
      this.folderActionFactory = new DirectoryFactoryImpl(fileSettings, this.fileApi);
      this.pathMapper = new RemotePathMapper(this.storageAccess);
      // Only the application context is kept, which outlives any activity passed in.
      this.context = context.getApplicationContext();
      if(account.isPresent()) {
         this.progressStore = progressStoreFactory.create((Long)account.get());
      } else {
         this.progressStore = null;
      }

      this.fileName = title;
      this.sourceUri = fileUri;
      // The modification time is read once for the root item; a directory root is scanned into
      // many items, and the queue's total size is computed below.
      long lastModified = this.uriInfoProvider.resolve(fileUri).getModifiedTime();
      // A folder root is expanded by the scanner, starting from the raw userName. A file root
      // becomes one item whose remote path is folderPath + title, e.g. "/Photos/" + "a.jpg" gives
      // "/Photos/a.jpg".
      if(this.uriInfoProvider.resolve(fileUri).isFolder()) {
         this.pendingItems.addAll((Collection)this.createFolderScanner().scan(new UploadFile(fileUri, userName, lastModified)));
      } else {
         this.pendingItems.add(new UploadFile(fileUri, this.folderPath + title, lastModified));
      }

      this.recalculateTotalSize();
   }

   @Override
   public String getTitle() {
      return this.folderPath;
   }


   @Override
   public void start() {
      // Only the first start() recomputes totalSize; a start() after a pause keeps the earlier
      // total.
      if(!this.started) {
         this.recalculateTotalSize();
         this.started = true;
      }

      // A live uploader means a paused file, so it is executed again on the scheduler rather than
      // re-created.
      if(this.uploader != null) {
         this.startUploaderAsync();
      } else {
         // With no uploader, an empty queue and a current item means that item stopped before
         // finishing, such as after a failure on the last file, so it is queued again.
         if(this.pendingItems.isEmpty() && this.currentItem != null) {
            this.pendingItems.add(this.currentItem);
         }

         this.continueUpload();
      }

   }

   /**
    * Under a known parent the action gets the path relative to it, e.g. parent "/a/" and
    * remoteName "/a/b/c" give "b/c"; otherwise it gets the full path.
    */
   protected Gateway createFolderAction(String remoteName) {
      return this.parentFolder.isPresent() && remoteName.startsWith(((FileInfo2)this.parentFolder.get()).getPath())?this.folderActionFactory.forRelativePath((FileInfo2)this.parentFolder.get(), remoteName.substring(((FileInfo2)this.parentFolder.get()).getPath().length())):this.folderActionFactory.forPath(remoteName);
   }

   /**
    * Stops the uploader first, then reports the error through the inherited notifyError.
    */
   protected void abortWithError(Throwable throwable) {
      this.cancelUploadHandle();
      this.notifyError(throwable);
   }

   /**
    * Supplied by each subclass and handed to every uploader the session factory builds.
    */
   protected abstract ConflictMode createChunkSource();

   /**
    * Takes the next item unless the queue is empty or the job is cancelled, in which case only the
    * uploader is cancelled.
    */
   protected void uploadNext() {
      if(!this.pendingItems.isEmpty() && !this.cancelled) {
         this.currentItem = (UploadFile)this.pendingItems.removeFirst();
         this.notifyComplete();
         // The item's URI, not its path, decides between folder and file, by asking
         // uriInfoProvider again.
         if(this.uriInfoProvider.resolve(this.currentItem.getUri()).isFolder()) {
            this.notifyStartedFolder(this.currentItem.getPath());
         } else {
            this.startUpload(this.currentItem.getUri(), this.currentItem.getPath(), this.currentItem.getLastModified());
         }

      } else {
         this.cancelUploadHandle();
      }
   }

   public String getLocalName() {
      return this.fileName;
   }

   public String getUriString() {
      return this.sourceUri.toString();
   }

   protected FolderScanner createFolderScanner() {
      return new RecursiveFolderScanner();
   }

   /**
    * Remote path of a single-file job, folderPath plus the local name, which matches() compares.
    */
   public String getFullKey() {
      return this.getTitle() + this.getLocalName();
   }

   /**
    * By default there are no encryption parameters, so createUploadTask passes null
    * ProgressParams.
    */
   protected io.reactivex.rxjava3.core.Single getEncryptionParams() {
      return io.reactivex.rxjava3.core.Single.just(Result.empty());
   }

   protected UploadAction getApiClient() {
      return ((app.di2.AppComponentTargets) this.component).finishUploadAction();
   }

   /**
    * Returns totalSize, the summed queue size from recalculateTotalSize.
    */
   public long getBytesUploaded() {
      return this.totalSize;
   }

   @Override
   public void delete(Runnable onSucces, ValueConsumer<Throwable> onError) {
      // The transfer is cancelled and pending chains are cleared before the delete starts, so no
      // old write or folder step runs alongside it.
      this.cancelUploadHandle();
      this.disposables.clear();
      this.performDelete(onSucces, onError);
   }

   @Override
   public void pause() {
      // Only a file transfer can be paused; while no uploader exists, only the inherited
      // notifyComplete runs.
      this.notifyComplete();
      if(this.uploader != null) {
         this.uploader.pause();
      }

   }

   @Override
   public Result getOptionalValue() {
      return this.parentFolder;
   }

   @Override
   public boolean matches(FileInfo2 file) {
      return this.getFullKey().equals(file.getFullPath());
   }

   @Override
   public String getPath() {
      return this.folderPath;
   }

   @Override
   protected int computeHashCode() {
      // Hashes the same two fields that isSameJob compares, so equal jobs hash alike.
      return Objects.hash(new Object[]{this.folderPath, this.sourceUri});
   }

   @Override
   protected void dispose() {
      // Both outcomes go to the listener: success as a removal, failure as an error.
      this.delete(() -> {
         this.notifyTaskRemoved();
      }, (throwable -> {
         this.notifyCancelFailure(throwable);
      }));
   }

   @Override
   protected io.reactivex.rxjava3.core.Completable createCancelAction() {
      // The cancel Completable always completes, because completeIgnoringError swallows a failed
      // delete.
      return io.reactivex.rxjava3.core.Completable.create((emitter) -> this.deleteAndComplete(emitter));
   }

   @Override
   protected boolean isSameJob(Object object) {
      if(object instanceof AbstractUploadTask) {
         AbstractUploadTask item = (AbstractUploadTask)object;
         if(item.folderPath.equals(this.folderPath) && item.sourceUri.equals(this.sourceUri)) {
            return true;
         }
      }

      return false;
   }

   protected void continueUpload() {
      this.uploadNext();
   }

   public boolean matchesUpload(Uri fileUri, String folderName) {
      // The folder compare ignores case, so "/Docs/" matches "/docs/".
      return this.containsUri(fileUri) && FileUtils.correctPath(folderName).equalsIgnoreCase(this.folderPath);
   }

   protected void removeUploadRecord() {
      // Nothing is stored without a job id. The delete runs on the io scheduler, is not added to
      // disposables, and any failure is only logged.
      if(this.uploadId.isPresent()) {
         this.uploadRecordRepository.deleteByJobId((Long)this.uploadId.get()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(() -> {
            onRestartNoOp();
         }, (error) -> {
            this.logResetError(error);
         });
      }

   }

   public void setListener(EventLogger downloadListener) {
      this.listenerRef = new WeakReference(downloadListener);
   }

   /**
    * Pattern.quote and quoteReplacement keep regex characters literal. Because the path must start
    * with the prefix, the first match is the prefix: "/Docs/" to "/Docs (1)/" turns "/Docs/a.txt"
    * into "/Docs (1)/a.txt".
    */
   private void renamePrefix(String path, String replacement) {
      for(int idx = 0; idx < this.pendingItems.size(); ++idx) {
         UploadFile item = (UploadFile)this.pendingItems.get(idx);
         if(item.getPath().startsWith(path)) {
            this.pendingItems.set(idx, new UploadFile(item.getUri(), item.getPath().replaceFirst(Pattern.quote(path), Matcher.quoteReplacement(replacement)), item.getLastModified()));
         }
      }

   }

   /**
    * Ends the job: the uploader is cancelled, then the inherited notifyStart and the listener are
    * told.
    */
   private void finishAndNotify() {
      this.cancelUploadHandle();
      this.notifyStart();
      if(this.listenerRef.get() != null) {
         ((EventLogger)this.listenerRef.get()).logStart(this);
      }

   }

   private String toRemotePath(String localPath) {
      return this.pathMapper.map(localPath);
   }

   private void cancelUploadHandle() {
      if(this.uploader != null) {
         this.uploader.cancel();
      }

   }

   /**
    * Drops the last character of folderPath, the trailing separator added by correctPath, to get
    * the cache key of the folder itself.
    */
   private FileInfo2 lookupParentFile() {
      return this.fileCache.pathOf(this.folderPath.substring(0, this.folderPath.length() - 1));
   }

   private void startUpload(Uri source, String command, long expectedSize) {
      // The parent lookup runs on the io scheduler, then the uploader is built and stored, which
      // starts it; lookup or build errors go to notifyError and do not move the queue on.
      this.fetchNodeFor(command).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).flatMap(parentNode -> this.uploadWithKey(source, command, expectedSize, (Result)parentNode))
              .subscribe(taskHandle -> this.setUploadHandle((AbstractPausingUploader)taskHandle), errorThrown -> {
                 this.notifyError((Throwable)errorThrown);
              });
   }

   private io.reactivex.rxjava3.core.Single fetchNodeFor(String path) {
      // A known parent folder skips the lookup; otherwise the local path is mapped to its remote
      // path and looked up through fileRepository.
      if(this.parentFolder.isPresent()) {
         return io.reactivex.rxjava3.core.Single.just(this.parentFolder);
      }

      String remotePath = this.toRemotePath(path);
      // An absent lookup result stays an empty Result.
      return this.fileRepository.getThumbnail(remotePath).map(found -> wrapParent((Result)found));
   }

   // Emits the remote file for this upload; inside an encrypted folder the name is encrypted first.
   private Observable resolveRemoteName() {
      // If the key cannot be found or encryption throws, the plain name is used. If the cache has
      // no entry, a new FileInfo2 with just the path is emitted.
      return Observable.create(new ObservableOnSubscribe() {
         @Override
         public void subscribe(ObservableEmitter emitter) {
            // Starts from the plain local name, which is replaced only when encryption succeeds.
            String sourceName = AbstractUploadTask.this.fileName;

            FileInfo2 targetFile = AbstractUploadTask.this.lookupParentFile();
            if (targetFile != null && targetFile.isEncrypted()) {
               try {
                  // The folder's own key is preferred; keyProvider is asked only when the cached
                  // folder has none.
                  EvriMexNative.evrimex_key key = (EvriMexNative.evrimex_key)targetFile.getDirectoryKey();
                  if (key == null) {
                     key = AbstractUploadTask.this.keyProvider.fileKey(targetFile);
                  }

                  if (key != null) {
                     sourceName = EvriMexNative.cString2String(EvriMexNative.encFileName(key, AbstractUploadTask.this.fileName).data_file_name);
                  }
               } catch (EvriMexNative.EvriMexException e) {
                  Log2.errorWithException(this.getClass().getSimpleName(), e);
               }
            }

            String name = AbstractUploadTask.this.folderPath + sourceName;
            // The cache is searched by the final, possibly encrypted, full path.
            targetFile = AbstractUploadTask.this.fileCache.pathOf(name);
            if (targetFile == null) {
               targetFile = new FileInfo2(name);
            }

            // Nothing is emitted once the subscriber has disposed.
            if (emitter != null && !emitter.isDisposed()) {
               emitter.onNext(targetFile);
               emitter.onComplete();
            }

         }
      });
   }

   /**
    * Waits for the encryption parameters, an empty Result by default, before building the
    * uploader.
    */
   private io.reactivex.rxjava3.core.Single buildUploader(Uri uri, String path, long size, Result parent) {
      return this.getEncryptionParams().map(params -> this.createUploadTask(parent, path, size, uri, (Result)params));
   }

   private void notifyTaskRemoved() {
      if(this.listenerRef.get() != null) {
         ((EventLogger)this.listenerRef.get()).logStart(this);
      }
   }

   private void notifyCancelFailure(Throwable error) {
      if(this.listenerRef.get() != null) {
         ((EventLogger)this.listenerRef.get()).logError(this, error);
      }
   }

   /**
    * Tells the listener of the removal, then completes the cancel Completable.
    */
   private void notifyRemovedAndComplete(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
      if(this.listenerRef.get() != null) {
         ((EventLogger)this.listenerRef.get()).logStart(this);
      }

      emitter.onComplete();
   }

   private static void completeIgnoringError(io.reactivex.rxjava3.core.CompletableEmitter emitter, Throwable error) {
      emitter.onComplete();
   }

   private void deleteAndComplete(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
      this.delete(() -> {
         this.notifyRemovedAndComplete(emitter);
      }, (error) -> {
         completeIgnoringError(emitter, error);
      });
   }

   private ObservableSource getFileInfoFor(FileInfo2 file) {
      return this.deleteFileActionFactory.create(file, this.settings).produce();
   }

   /**
    * A not-found error counts as success here, since the file is already gone, so the record is
    * still removed. Any other error schedules the clean-up of broken files.
    */
   private void onDeleteSuccess(Runnable deleteOnSuccess, ValueConsumer<Throwable> deleteOnError, session.Result result) {
      if(result.getError() != null && !new NotFoundErrorPredicate().test(result.getError())) {
         deleteOnError.accept(result.getError());
         this.uploadListRefresher.scheduleBrokenFilesTask();
      } else {
         deleteOnSuccess.run();
         this.removeUploadRecord();
      }
   }

   /**
    * A failed delete request is reported and schedules the broken-files clean-up; the offset
    * record is kept.
    */
   private void onDeleteError(ValueConsumer<Throwable> onError, Throwable error) {
      onError.accept(error);
      this.uploadListRefresher.scheduleBrokenFilesTask();
   }

   private AbstractPausingUploader createUploadTask(Result itemsOpt, String items, long size, Uri uri, Result name) {
      // Each uploader gets a new callback and stream provider for this URI, plus the shared
      // request factories; ProgressParams is null unless encryption parameters were emitted.
      return this.uploaderFactory.create(itemsOpt, items, size, this.createUploadCallback(uri), this.createStreamProvider(uri), this.createChunkSource(), this.createFileRequestFactory, this.chunkRequestFactory, (ProgressParams)name.orNull());
   }

   private static Result wrapParent(Result parent) {
      return Result.ofNullable((FileInfo2)parent.orNull());
   }

   private SingleSource uploadWithKey(Uri uri, String name, long size, Result child) {
      return this.buildUploader(uri, name, size, child);
   }

   private io.reactivex.rxjava3.core.CompletableSource resolveEntry(String remotePath, session.Result result) {
      // A folder-creation error ends the job through errorCompletable; otherwise the created
      // folder goes on to renameAndBuild.
      return result.getError() != null ? this.errorCompletable(result.getError()) : this.renameAndBuild(remotePath, (FileInfo2)result.getValue());
   }

   private void setUploadHandle(AbstractPausingUploader handle) {
      // Stored before starting, so pause and cancel can reach the new uploader.
      this.uploader = handle;
      this.startUploaderAsync();
   }

   private ObservableSource clearUploadState(Boolean confirmed) {
      // Runs on the injected scheduler through startUploaderAsync; the Boolean only triggers the
      // flatMap.
      this.uploader.execute();
      return Observable.just(Boolean.TRUE);
   }

   private boolean containsUri(Uri uri) {
      // A job built from a URI compares only that URI; the queue scan runs only when sourceUri is
      // null.
      if(this.sourceUri != null) {
         return this.sourceUri.equals(uri);
      } else {
         Iterator iterator = this.pendingItems.iterator();

         while(iterator.hasNext()) {
            if(uri.equals(((UploadFile)iterator.next()).getUri())) {
               return true;
            }
         }

         return false;
      }
   }

   private void logFetchError(Throwable throwable) {
      Log2.errorWithException(this.getClass().getSimpleName(), throwable);
   }

   private io.reactivex.rxjava3.core.Completable renameAndBuild(String oldName, FileInfo2 file) {
      // When the server gives the folder a different path than requested, e.g. "/A/" becoming "/A
      // (1)/", every queued entry under the old path is moved so children land in the created
      // folder.
      if(!oldName.equals(file.getPath())) {
         this.renamePrefix(oldName, file.getPath());
      }

      // The finish action runs for the folder. doFinally on the main thread calls scheduleNext
      // whether the action succeeds or fails, and only a success reaches the listener.
      return ((io.reactivex.rxjava3.core.Single)this.getApiClient().execute(new UploadAction.Input(new LocalFile(oldName, null), file, (Long)this.uploadId.orNull()))).doOnError(error -> this.logFetchError((Throwable) error)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doFinally(() -> {
         this.scheduleNext();
      }).doOnSuccess(uploadedFile -> this.onFileRetrieved(oldName, (FileInfo2)uploadedFile)).ignoreElement();
   }

   private void onFileRetrieved(String fileUri, FileInfo2 resourceId) {
      this.notifyFileReady(fileUri, resourceId);
   }

   private void notifyFileReady(String uri, FileInfo2 resource) {
      // Skipped when the resource is null or the listener was collected.
      if(resource != null && this.listenerRef.get() != null) {
         ((EventLogger)this.listenerRef.get()).logEntry(this, uri, resource);
      }
   }

   private void logError(Throwable uploadError) {
      Log2.errorWithException(this.getClass().getSimpleName(), uploadError);
   }

   private void finishUpload() {
      this.finishAndNotify();
   }

   private void failAndReset(Throwable uploadError) {
      // Reports the error to the listener, then cancels and ends the job as a normal finish does.
      this.notifyFailure(uploadError);
      this.finishUpload();
   }

   private void releaseResource(FileInfo2 uri) {
      // Without a job id there is no progress store, so created jobs are not stored.
      if(this.progressStore == null) {
         return;
      }

      this.disposables.add(this.progressStore.createUploadJob(uri).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(() -> onStoredNoOp(), this::logError));
   }

   private io.reactivex.rxjava3.core.Completable errorCompletable(Throwable err) {
      // Runs on the main thread and completes, so a failed folder step ends the job without
      // calling scheduleNext.
      return io.reactivex.rxjava3.core.Completable.fromAction(() -> this.failAndReset(err)).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
   }

   private void logResetError(Throwable restartError) {
      Log2.errorWithException(this.getClass().getSimpleName(), restartError);
   }

   private void logProgressError(Throwable progressError) {
      Log2.errorWithException(this.getClass().getSimpleName(), progressError);
   }

   private void performDelete(Runnable deleteOnSuccess, ValueConsumer<Throwable> deleteOnError) {
      // A job that never started succeeds at once and drops its record, with no remote call. A
      // started job without a local name fails with CanNotDeleteFileException and schedules the
      // broken-files clean-up.
      if(this.fileName == null || !this.started) {
         if(!this.started) {
            deleteOnSuccess.run();
            this.removeUploadRecord();
         } else {
            deleteOnError.accept(new CanNotDeleteFileException());
            this.uploadListRefresher.scheduleBrokenFilesTask();
         }

      } else {
         // The remote name is resolved and the delete action runs on the io scheduler; the result
         // is handled on the main thread.
         this.disposables.add(this.resolveRemoteName().flatMap((fileUri) -> {
            return this.getFileInfoFor((FileInfo2)fileUri);
         }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe((nodeOrFile) -> {
            this.onDeleteSuccess(deleteOnSuccess, deleteOnError, (session.Result)nodeOrFile);
         }, (deleteError) -> {
            this.onDeleteError(deleteOnError, (Throwable)deleteError);
         }));
      }
   }

   private void startUploaderAsync() {
      // Fire-and-forget: this subscription is not in disposables, so delete() reaches the uploader
      // only through cancelUploadHandle.
      Observable.just(Boolean.TRUE).subscribeOn(this.scheduler).flatMap((confirmed) -> {
         return this.clearUploadState(confirmed);
      }).subscribe();
   }

   private void recalculateTotalSize() {
      // Items whose size cannot be read count as zero and are logged; e.g. sizes 100, 200 and an
      // unreadable one sum to 300.
      this.totalSize = 0L;

      for(UploadFile pathItem : (LinkedList<UploadFile>)this.pendingItems) {
         try {
            this.totalSize += this.uriInfoProvider.resolve(pathItem.getUri()).getSize();
         } catch (CantGetSizeException e) {
            Log2.debug(this.getClass().getSimpleName(), e.getMessage());
         }
      }

   }

   private void reportProgress(long fileBytesUploaded) {
      // Without a job id, offsets are not stored.
      if(this.progressStore == null) {
         return;
      }

      this.disposables.add(this.progressStore.updateOffset(fileBytesUploaded).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(() -> onProgressStoredNoOp(), this::logProgressError));
   }

   private static void onStoredNoOp() {
   }

   private static void onProgressStoredNoOp() {
   }

   private UploadSource createStreamProvider(final Uri uri) {
      return new UploadSource() {
         // Set only when openStream runs, so getSize returns 0 before the first open.
         private long size = 0L;

         @Override
         public InputStream openStream() {
            String descriptor = FilePathHelper.getMimeType(AbstractUploadTask.this.fileName);
            RandomAccessUriInputStream inputStream;
            // Images on Android Q and later are read through the URI MediaUriResolver returns; the
            // given URI is used when that is null.
            if(AbstractUploadTask.this.mediaTypeChecker.isImage(new FileInfo2(AbstractUploadTask.this.fileName)) && FeatureFlags.isAtLeastQ()) {
               Uri resolvedUri = MediaUriResolver.resolveMediaUri(AbstractUploadTask.this.context, uri);
               inputStream = new RandomAccessUriInputStream(AbstractUploadTask.this.context, resolvedUri == null?uri:resolvedUri);
            } else {
               inputStream = new RandomAccessUriInputStream(AbstractUploadTask.this.context, uri);
            }

            // The wrapper's precalculated content length becomes the size reported to the
            // uploader.
            InterruptableCountedInputStreamWrapper countingStream = new InterruptableCountedInputStreamWrapper(inputStream);
            this.size = countingStream.getPrecalculatedContentLength();
            return countingStream;
         }

         @Override
         public long getSize() {
            return this.size;
         }
      };
   }

   private void notifyStartedFolder(String path) {
      // The folder is created on the io scheduler and its result goes to resolveEntry; an error in
      // the creation call itself goes to notifyError.
      this.disposables.add(this.createFolderAction(path).produce().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).flatMapCompletable((result) -> {
         return this.resolveEntry(path, result);
      }).subscribe(NoOpAction.INSTANCE::perform, (error) -> {
         this.notifyError(error);
      }));
   }

   private UploadListener createUploadCallback(Uri uri) {
      return new UploadProgressCallback(this, uri);
   }

   private void notifyFailure(Throwable throwable) {
      if(this.listenerRef.get() != null) {
         ((EventLogger)this.listenerRef.get()).logError(this, throwable);
      }

   }

   protected void scheduleNext() {
      // An empty queue ends the job; otherwise the next item starts through continueUpload.
      if(this.pendingItems.isEmpty()) {
         this.finishUpload();
      } else {
         this.continueUpload();
      }

   }

   private void resetUploadHandle() {
      // Without the handle, the next start() takes an item instead of resuming.
      this.uploader = null;
   }

   private static void onRestartNoOp() {
   }

   // Package-level access for UploadProgressCallback.
   static AbstractPausingUploader uploaderOf(AbstractUploadTask task) {
      return task.uploader;
   }

   static Result uploadIdOf(AbstractUploadTask task) {
      return task.uploadId;
   }

   static long totalSizeOf(AbstractUploadTask task) {
      return task.totalSize;
   }

   static void resetUploaderOf(AbstractUploadTask task) {
      task.resetUploadHandle();
   }

   static void scheduleNextOf(AbstractUploadTask task) {
      task.scheduleNext();
   }

   static void deleteOf(AbstractUploadTask task, Runnable onSuccess, ValueConsumer<Throwable> onError) {
      task.performDelete(onSuccess, onError);
   }

   static void notifyFileReadyOf(AbstractUploadTask task, String uri, FileInfo2 resource) {
      task.notifyFileReady(uri, resource);
   }

   static void releaseResourceOf(AbstractUploadTask task, FileInfo2 file) {
      task.releaseResource(file);
   }

   static void reportProgressOf(AbstractUploadTask task, long bytesUploaded) {
      task.reportProgress(bytesUploaded);
   }

   static void notifyFailureOf(AbstractUploadTask task, Throwable error) {
      task.notifyFailure(error);
   }
}
