package app.download;

import action.Action;

import cache.FileCache;

import callback.ErrorCallback;
import callback.SuccessCallback;

import chunk.ChunkRequestFactory;
import chunk.DefaultChunkRequestFactory;

import commit.CommitRequestFactory;
import commit.DefaultCommitRequestFactory;

import completion.CompletionCallback;

import createfile.CreateFileRequestFactory;
import createfile.DefaultCreateFileRequestFactory;

import crypto.EncryptionChecker;
import crypto.EncryptionPolicy;

import deletion.DeleteFileActionFactory;

import app.di2.AppComponent;

import errors.AuthErrorCheck;

import files.EncryptionKeyProvider;
import files.MediaUris;
import files.MimeTypes;
import files.SizedInputStream;
import files.StorageAccess;
import files.UriInputStream;

import finish.FinishUploadAction;

import folder.DefaultFolderActionFactory;
import folder.FolderActionFactory;

import functions.NoOpAction;

import upload2.UploadListener;

import logging.Logger;

import media.MediaTypeChecker;

import model.RemoteFile;

import names.FileNames;

import network.NetworkState;

import upload2.UploadSource;

import app.util3.PathUtils;

import platform.Platform;

import progress.ProgressStore;
import progress.ProgressStoreFactory;

import records.UploadRecordRepository;

import refresh.UploadListRefresher;

import repository.FileApi;
import repository.FileRepository;

import result.Result;

import scan.FolderScanner;
import scan.RecursiveFolderScanner;

import settings.FileSettings;

import sources.UriInfoProvider;

import task.BaseTask;

import transfer.Uploader;

import transport.ChunkSource;
import transport.StreamProvider;
import transport.UploadCallback;

import uploader.EncryptionParams;
import uploader.UploaderFactory;

import util.OptionalValue;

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

import qq.D_2;
import io.reactivex.rxjava3.core.Observable;
import qq.t_2;
import qq.u;
import qq.v_2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Upload task for one source Uri: a single file, or a directory expanded into a queue of items
 * processed one at a time, with folders created remotely before their contents.
 */
public abstract class AbstractUploadTask extends BaseTask implements UploadTask {
   private Uploader uploader;
   UploaderFactory uploaderFactory;
   io.reactivex.rxjava3.core.Scheduler scheduler;
   NetworkState networkState;
   FileCache fileCache;
   EncryptionKeyProvider keyProvider;
   FileRepository fileRepository;
   FileApi fileApi;
   DeleteFileActionFactory deleteFileActionFactory;
   StorageAccess storageAccess;
   UriInfoProvider uriInfoProvider;
   ProgressStoreFactory progressStoreFactory;
   UploadRecordRepository uploadRecordRepository;
   UploadListRefresher uploadListRefresher;
   MediaTypeChecker mediaTypeChecker;
   private UploadItem currentItem;
   private final LinkedList pendingItems = new LinkedList<>();
   private boolean started = false;
   private long totalSize = 0L;
   private final CompositeDisposable disposables = new CompositeDisposable();
   private final AppComponent component;
   private final String folderPath;
   private final OptionalValue parentFolder;
   private final OptionalValue uploadId;
   private WeakReference listenerRef;
   private final FileSettings settings;
   private final CreateFileRequestFactory createFileRequestFactory;
   private final ChunkRequestFactory chunkRequestFactory;
   private final FolderActionFactory folderActionFactory;
   private final CommitRequestFactory commitRequestFactory;
   private final PathMapper pathMapper;
   private final EncryptionChecker encryptionChecker;
   protected final Context context;
   private final ProgressStore progressStore;
   protected final String fileName;
   private final Uri sourceUri;

   /**
    * Injection must run first, because the factories, mapper and size lookups below read injected
    * fields. With no account, progressStore stays null and progress and created-file saving are
    * skipped.
    */
   AbstractUploadTask(Context context, String userName, OptionalValue folderFile, String title, Uri fileUri, UploadListener downloadListener, FileSettings fileSettings, OptionalValue account) {
      this.component = AppComponent.from(context);
      this.component.inject(this);
      this.folderPath = PathUtils.normalizeFolder(userName);
      this.parentFolder = folderFile;
      this.uploadId = account;
      this.listenerRef = new WeakReference(downloadListener);
      this.settings = fileSettings;
      this.createFileRequestFactory = new DefaultCreateFileRequestFactory(fileSettings, this.fileApi);
      this.chunkRequestFactory = new DefaultChunkRequestFactory(fileSettings, this.fileApi);
      this.folderActionFactory = new DefaultFolderActionFactory(fileSettings, this.fileApi);
      this.commitRequestFactory = new DefaultCommitRequestFactory(fileSettings, this.fileApi);
      this.pathMapper = new RemotePathMapper(this.storageAccess);
      this.encryptionChecker = new EncryptionChecker(new EncryptionPolicy());
      this.context = context.getApplicationContext();
      if(account.isPresent()) {
         this.progressStore = progressStoreFactory.create((Long)account.get());
      } else {
         this.progressStore = null;
      }

      this.fileName = title;
      this.sourceUri = fileUri;
      // The size is read once for the root item; a directory root is scanned into many items, and
      // the queue's total is recomputed below.
      long fileSize = this.uriInfoProvider.get(fileUri).getFileSize();
      if(this.uriInfoProvider.get(fileUri).isDirectory()) {
         this.pendingItems.addAll((Collection)this.createFolderScanner().scan(new UploadItem(fileUri, userName, fileSize)));
      } else {
         this.pendingItems.add(new UploadItem(fileUri, this.folderPath + title, fileSize));
      }

      this.recalculateTotalSize();
   }

   @Override
   public String getTitle() {
      return this.folderPath;
   }


   /**
    * Resumes an existing uploader if there is one. Otherwise the interrupted item is re-queued
    * only when the queue is empty, so it is not added twice.
    */
   @Override
   public void start() {
      // The total is recomputed only on the first start; later calls keep the value.
      if(!this.started) {
         this.recalculateTotalSize();
         this.started = true;
      }

      if(this.uploader != null) {
         this.startUploaderAsync();
      } else {
         if(this.pendingItems.isEmpty() && this.currentItem != null) {
            this.pendingItems.add(this.currentItem);
         }

         this.continueUpload();
      }

   }

   /**
    * Under a known parent folder, the folder is created relative to that parent by cutting the
    * parent's path prefix. For example, parent "/a/" and name "/a/b/c" give "b/c". Any other name
    * is created by full path.
    */
   protected Action createFolderAction(String remoteName) {
      return this.parentFolder.isPresent() && remoteName.startsWith(((RemoteFile)this.parentFolder.get()).getPath())?this.folderActionFactory.createIn((RemoteFile)this.parentFolder.get(), remoteName.substring(((RemoteFile)this.parentFolder.get()).getPath().length())):this.folderActionFactory.create(remoteName);
   }

   protected void abortWithError(Throwable throwable) {
      this.cancelUploadHandle();
      this.fail(throwable);
   }

   protected abstract ChunkSource createChunkSource();

   /**
    * Takes the next item from the head of the queue. An empty queue or a stopped task cancels any
    * running uploader instead of finishing.
    */
   protected void uploadNext() {
      if(!this.pendingItems.isEmpty() && !this.stopped) {
         this.currentItem = (UploadItem)this.pendingItems.removeFirst();
         this.onItemStarted();
         if(this.uriInfoProvider.get(this.currentItem.getUri()).isDirectory()) {
            this.notifyStartedFolder(this.currentItem.getPath());
         } else {
            this.startUpload(this.currentItem.getUri(), this.currentItem.getPath(), this.currentItem.getFileSize());
         }

      } else {
         this.cancelUploadHandle();
      }
   }

   public String getFileName() {
      return this.fileName;
   }

   public String getSourceUriString() {
      return this.sourceUri.toString();
   }

   protected FolderScanner createFolderScanner() {
      return new RecursiveFolderScanner();
   }

   /**
    * The title is folderPath, so this is folderPath plus fileName. matches() relies on this
    * matching FileNames.fullPath of a remote file.
    */
   public String getFullPath() {
      return this.getTitle() + this.getFileName();
   }

   protected io.reactivex.rxjava3.core.Single getEncryptionParams() {
      return io.reactivex.rxjava3.core.Single.C(OptionalValue.empty());
   }

   protected FinishUploadAction getUploadAction() {
      return this.component.finishUploadAction();
   }

   public long getTotalSize() {
      return this.totalSize;
   }

   @Override
   public void delete(SuccessCallback onSucces, ErrorCallback onError) {
      this.cancelUploadHandle();
      this.disposables.e();
      this.performDelete(onSucces, onError);
   }

   @Override
   public void pause(CompletionCallback onComplete) {
      super.pause(onComplete);
      if(this.uploader != null) {
         this.uploader.pause();
      }

   }

   @Override
   public OptionalValue getParentFolder() {
      return this.parentFolder;
   }

   @Override
   public boolean matches(RemoteFile file) {
      return this.getFullPath().equals(FileNames.fullPath(file));
   }

   @Override
   public String getFolderPath() {
      return this.folderPath;
   }

   @Override
   protected int computeHashCode() {
      // Uses the same two fields that isSameTask compares, keeping hashing consistent with that
      // equality.
      return Objects.hash(new Object[]{this.folderPath, this.sourceUri});
   }

   @Override
   protected void cancel() {
      this.delete(() -> {
         this.notifyTaskRemoved();
      }, (throwable -> {
         this.notifyCancelFailure(throwable);
      }));
   }

   @Override
   protected io.reactivex.rxjava3.core.Completable deleteCompletable() {
      // Always completes, even when deletion fails. Only success notifies the listener.
      return io.reactivex.rxjava3.core.Completable.create((emitter) -> this.deleteAndComplete(emitter));
   }

   @Override
   protected boolean isSameTask(Object object) {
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

   /**
    * The folder is normalised the same way as in the constructor before a case-insensitive
    * compare.
    */
   public boolean isSameUpload(Uri fileUri, String folderName) {
      return this.containsUri(fileUri) && PathUtils.normalizeFolder(folderName).equalsIgnoreCase(this.folderPath);
   }

   protected void removeUploadRecord() {
      if(this.uploadId.isPresent()) {
         this.uploadRecordRepository.delete((Long)this.uploadId.get()).H(io.reactivex.rxjava3.schedulers.Schedulers.io()).F(() -> {
            onRestartNoOp();
         }, (error) -> {
            this.logResetError(error);
         });
      }

   }

   public void setListener(UploadListener downloadListener) {
      this.listenerRef = new WeakReference(downloadListener);
   }

   /**
    * Rewrites the leading part of queued paths after a folder was created under a different path.
    * quote and quoteReplacement stop regex characters in either path from being read as a pattern.
    */
   private void renamePrefix(String path, String replacement) {
      for(int idx = 0; idx < this.pendingItems.size(); ++idx) {
         UploadItem item = (UploadItem)this.pendingItems.get(idx);
         if(item.getPath().startsWith(path)) {
            this.pendingItems.set(idx, new UploadItem(item.getUri(), item.getPath().replaceFirst(Pattern.quote(path), Matcher.quoteReplacement(replacement)), item.getFileSize()));
         }
      }

   }

   private void finishAndNotify() {
      this.cancelUploadHandle();
      this.finish();
      if(this.listenerRef.get() != null) {
         ((UploadListener)this.listenerRef.get()).onFinished(this);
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
    * Drops the last character of folderPath, presumably the trailing separator added by
    * normalizeFolder, to get the cache key of the folder itself.
    */
   private RemoteFile lookupParentFile() {
      return this.fileCache.get(this.folderPath.substring(0, this.folderPath.length() - 1));
   }

   /**
    * Resolves the parent node, builds the uploader for it, then stores and starts it. A failure in
    * either step fails the task.
    */
   private void startUpload(Uri source, String command, long expectedSize) {
      this.fetchNodeFor(command).O(io.reactivex.rxjava3.schedulers.Schedulers.io()).u(parentNode -> this.uploadWithKey(source, command, expectedSize, (OptionalValue)parentNode))
              .M(taskHandle -> this.setUploadHandle((Uploader)taskHandle), errorThrown -> {
                 this.fail((Throwable)errorThrown);
              });
   }

   /**
    * A known parent folder is used as-is. Otherwise the local path is mapped to a remote path and
    * looked up, and an absent result is passed on as empty.
    */
   private io.reactivex.rxjava3.core.Single fetchNodeFor(String path) {
      if(this.parentFolder.isPresent()) {
         return io.reactivex.rxjava3.core.Single.C(this.parentFolder);
      }

      String remotePath = this.toRemotePath(path);
      return this.fileRepository.findFile(remotePath).D(found -> wrapParent((OptionalValue)found));
   }

   // Emits the remote file for this upload; inside an encrypted folder the name is encrypted first.
   private Observable resolveRemoteName() {
      // If the key cannot be found or encryption throws, the plain name is used. If the cache has
      // no entry, a new RemoteFile with just the path is emitted.
      return Observable.E(new u() {
         @Override
         public void a(t_2 emitter) {
            String sourceName = AbstractUploadTask.this.fileName;

            RemoteFile targetFile = AbstractUploadTask.this.lookupParentFile();
            if (targetFile != null && AbstractUploadTask.this.encryptionChecker.isEncrypted(targetFile)) {
               try {
                  EvriMexNative.evrimex_key key = (EvriMexNative.evrimex_key)targetFile.getEncryptionKey();
                  if (key == null) {
                     key = AbstractUploadTask.this.keyProvider.getKey(targetFile);
                  }

                  if (key != null) {
                     sourceName = EvriMexNative.cString2String(EvriMexNative.encFileName(key, AbstractUploadTask.this.fileName).data_file_name);
                  }
               } catch (EvriMexNative.EvriMexException e) {
                  Logger.error(this.getClass().getSimpleName(), e);
               }
            }

            String name = AbstractUploadTask.this.folderPath + sourceName;
            targetFile = AbstractUploadTask.this.fileCache.get(name);
            if (targetFile == null) {
               targetFile = new RemoteFile(name);
            }

            // Skips emitting when the subscriber has already disposed.
            if (emitter != null && !emitter.f()) {
               emitter.c(targetFile);
               emitter.a();
            }

         }
      });
   }

   private io.reactivex.rxjava3.core.Single buildUploader(Uri uri, String path, long size, OptionalValue parent) {
      return this.getEncryptionParams().D(params -> this.createUploadTask(parent, path, size, uri, (OptionalValue)params));
   }

   private void notifyTaskRemoved() {
      if(this.listenerRef.get() != null) {
         ((UploadListener)this.listenerRef.get()).onFinished(this);
      }
   }

   private void notifyCancelFailure(Throwable error) {
      if(this.listenerRef.get() != null) {
         ((UploadListener)this.listenerRef.get()).onError(this, error);
      }
   }

   private void notifyRemovedAndComplete(qq.c_2 emitter) {
      if(this.listenerRef.get() != null) {
         ((UploadListener)this.listenerRef.get()).onFinished(this);
      }

      emitter.a();
   }

   private static void completeIgnoringError(qq.c_2 emitter, Throwable error) {
      emitter.a();
   }

   /**
    * Wraps delete() so that both outcomes complete the emitter.
    */
   private void deleteAndComplete(qq.c_2 emitter) {
      this.delete(() -> {
         this.notifyRemovedAndComplete(emitter);
      }, (error) -> {
         completeIgnoringError(emitter, error);
      });
   }

   private v_2 getFileInfoFor(RemoteFile file) {
      return this.deleteFileActionFactory.create(file, this.settings).execute();
   }

   /**
    * Auth errors count as success here, so the record is still removed. Any other error refreshes
    * the upload list.
    */
   private void onDeleteSuccess(SuccessCallback deleteOnSuccess, ErrorCallback deleteOnError, Result result) {
      if(result.getError() != null && !new AuthErrorCheck().matches(result.getError())) {
         deleteOnError.onError(result.getError());
         this.uploadListRefresher.refresh();
      } else {
         deleteOnSuccess.onSuccess();
         this.removeUploadRecord();
      }
   }

   private void onDeleteError(ErrorCallback onError, Throwable error) {
      onError.onError(error);
      this.uploadListRefresher.refresh();
   }

   private Uploader createUploadTask(OptionalValue itemsOpt, String items, long size, Uri uri, OptionalValue name) {
      return this.uploaderFactory.create(itemsOpt, items, size, this.createUploadCallback(uri), this.createStreamProvider(uri), this.createChunkSource(), this.createFileRequestFactory, this.chunkRequestFactory, this.commitRequestFactory, (EncryptionParams)name.orNull());
   }

   private static OptionalValue wrapParent(OptionalValue parent) {
      return OptionalValue.ofNullable((RemoteFile)parent.orNull());
   }

   private D_2 uploadWithKey(Uri uri, String name, long size, OptionalValue child) {
      return this.buildUploader(uri, name, size, child);
   }

   /**
    * A folder-creation error fails and finishes the task. On success the queue is renamed if
    * needed and the finish step runs.
    */
   private io.reactivex.rxjava3.core.CompletableSource resolveEntry(String remotePath, Result result) {
      return result.getError() != null ? this.errorCompletable(result.getError()) : this.renameAndBuild(remotePath, (RemoteFile)result.getValue());
   }

   private void setUploadHandle(Uploader handle) {
      this.uploader = handle;
      this.startUploaderAsync();
   }

   /**
    * Ignores its argument and starts the uploader on the calling scheduler thread.
    */
   private v_2 clearUploadState(Boolean confirmed) {
      this.uploader.start();
      return Observable.just(Boolean.TRUE);
   }

   /**
    * With a source Uri only that Uri is compared. The queue is searched only when sourceUri is
    * null.
    */
   private boolean containsUri(Uri uri) {
      if(this.sourceUri != null) {
         return this.sourceUri.equals(uri);
      } else {
         Iterator iterator = this.pendingItems.iterator();

         while(iterator.hasNext()) {
            if(uri.equals(((UploadItem)iterator.next()).getUri())) {
               return true;
            }
         }

         return false;
      }
   }

   private void logFetchError(Throwable throwable) {
      Logger.error(this.getClass().getSimpleName(), throwable);
   }

   /**
    * If the server created the folder under another path, queued children are renamed first, so
    * later items go to the real folder.
    */
   private io.reactivex.rxjava3.core.Completable renameAndBuild(String oldName, RemoteFile file) {
      if(!oldName.equals(file.getPath())) {
         this.renamePrefix(oldName, file.getPath());
      }

      // Finish errors are only logged. Completing with no value still schedules the next item, and
      // any returned file is reported as uploaded.
      return ((io.reactivex.rxjava3.core.Single)this.getUploadAction().execute(new FinishUploadAction.Params(new UploadSource(oldName, null), file, (Long)this.uploadId.orNull()))).o(this::logFetchError).E(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).n(() -> {
         this.scheduleNext();
      }).q(uploadedFile -> this.onFileRetrieved(oldName, (RemoteFile)uploadedFile)).B();
   }

   private void onFileRetrieved(String fileUri, RemoteFile resourceId) {
      this.notifyFileReady(fileUri, resourceId);
   }

   private void notifyFileReady(String uri, RemoteFile resource) {
      if(resource != null && this.listenerRef.get() != null) {
         ((UploadListener)this.listenerRef.get()).onFileUploaded(this, uri, resource);
      }
   }

   private void logError(Throwable uploadError) {
      Logger.error(this.getClass().getSimpleName(), uploadError);
   }

   private void finishUpload() {
      this.finishAndNotify();
   }

   private void failAndReset(Throwable uploadError) {
      this.notifyFailure(uploadError);
      this.finishUpload();
   }

   private void releaseResource(RemoteFile uri) {
      if(this.progressStore == null) {
         return;
      }

      this.disposables.a(this.progressStore.saveFile(uri).H(io.reactivex.rxjava3.schedulers.Schedulers.io()).F(() -> onStoredNoOp(), this::logError));
   }

   private io.reactivex.rxjava3.core.Completable errorCompletable(Throwable err) {
      return io.reactivex.rxjava3.core.Completable.fromAction(() -> this.failAndReset(err)).H(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
   }

   private void logResetError(Throwable restartError) {
      Logger.error(this.getClass().getSimpleName(), restartError);
   }

   private void logProgressError(Throwable progressError) {
      Logger.error(this.getClass().getSimpleName(), progressError);
   }

   /**
    * A task that never started has nothing remote, so it succeeds at once. A started task with no
    * file name cannot be resolved and is reported as not deletable.
    */
   private void performDelete(SuccessCallback deleteOnSuccess, ErrorCallback deleteOnError) {
      if(this.fileName == null || !this.started) {
         if(!this.started) {
            deleteOnSuccess.onSuccess();
            this.removeUploadRecord();
         } else {
            deleteOnError.onError(new CanNotDeleteFileException());
            this.uploadListRefresher.refresh();
         }

      } else {
         this.disposables.a(this.resolveRemoteName().i0((fileUri) -> {
            return this.getFileInfoFor((RemoteFile)fileUri);
         }).i1(io.reactivex.rxjava3.schedulers.Schedulers.io()).E0(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).f1((nodeOrFile) -> {
            this.onDeleteSuccess(deleteOnSuccess, deleteOnError, (Result)nodeOrFile);
         }, (deleteError) -> {
            this.onDeleteError(deleteOnError, (Throwable)deleteError);
         }));
      }
   }

   private void startUploaderAsync() {
      Observable.just(Boolean.TRUE).i1(this.scheduler).i0((confirmed) -> {
         return this.clearUploadState((Boolean)confirmed);
      }).d1();
   }

   private void recalculateTotalSize() {
      this.totalSize = 0L;

      // Items whose size cannot be determined add nothing, so the total may be lower than the real
      // amount.
      for(UploadItem pathItem : (LinkedList<UploadItem>)this.pendingItems) {
         try {
            this.totalSize += this.uriInfoProvider.get(pathItem.getUri()).calculateSize();
         } catch (CantGetSizeException e) {
            Logger.debug(this.getClass().getSimpleName(), e.getMessage());
         }
      }

   }

   private void reportProgress(long fileBytesUploaded) {
      if(this.progressStore == null) {
         return;
      }

      this.disposables.a(this.progressStore.saveProgress(fileBytesUploaded).H(io.reactivex.rxjava3.schedulers.Schedulers.io()).F(() -> onProgressStoredNoOp(), this::logProgressError));
   }

   private static void onStoredNoOp() {
   }

   private static void onProgressStoredNoOp() {
   }

   /**
    * The length is known only after open() and is 0 before that.
    */
   private StreamProvider createStreamProvider(final Uri uri) {
      return new StreamProvider() {
         private long size = 0L;

         @Override
         public InputStream open() {
            String descriptor = MimeTypes.fromFileName(AbstractUploadTask.this.fileName);
            UriInputStream inputStream;
            // Media files are read from their original Uri where the platform supports it. The
            // given Uri is the fallback when none is resolved.
            if(AbstractUploadTask.this.mediaTypeChecker.isMediaType(descriptor) && Platform.supportsOriginalMedia()) {
               Uri resolvedUri = MediaUris.getOriginalUri(AbstractUploadTask.this.context, uri);
               inputStream = new UriInputStream(AbstractUploadTask.this.context, resolvedUri == null?uri:resolvedUri);
            } else {
               inputStream = new UriInputStream(AbstractUploadTask.this.context, uri);
            }

            SizedInputStream countingStream = new SizedInputStream(inputStream);
            this.size = countingStream.getLength();
            return countingStream;
         }

         @Override
         public long getLength() {
            return this.size;
         }
      };
   }

   private void notifyStartedFolder(String path) {
      this.disposables.a(this.createFolderAction(path).execute().i1(io.reactivex.rxjava3.schedulers.Schedulers.io()).m0((result) -> {
         return this.resolveEntry(path, (Result)result);
      }).F(NoOpAction.INSTANCE::run, (error) -> {
         this.fail((Throwable)error);
      }));
   }

   private UploadCallback createUploadCallback(Uri uri) {
      return new UploadProgressCallback(this, uri);
   }

   private void notifyFailure(Throwable throwable) {
      if(this.listenerRef.get() != null) {
         ((UploadListener)this.listenerRef.get()).onError(this, throwable);
      }

   }

   /**
    * Finishing happens only once the queue is drained.
    */
   private void scheduleNext() {
      if(this.pendingItems.isEmpty()) {
         this.finishUpload();
      } else {
         this.continueUpload();
      }

   }

   private void resetUploadHandle() {
      this.uploader = null;
   }

   private static void onRestartNoOp() {
   }

   // Package-level access for UploadProgressCallback.
   static Uploader uploaderOf(AbstractUploadTask task) {
      return task.uploader;
   }

   static OptionalValue uploadIdOf(AbstractUploadTask task) {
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

   static void deleteOf(AbstractUploadTask task, SuccessCallback onSuccess, ErrorCallback onError) {
      task.performDelete(onSuccess, onError);
   }

   static void notifyFileReadyOf(AbstractUploadTask task, String uri, RemoteFile resource) {
      task.notifyFileReady(uri, resource);
   }

   static void releaseResourceOf(AbstractUploadTask task, RemoteFile file) {
      task.releaseResource(file);
   }

   static void reportProgressOf(AbstractUploadTask task, long bytesUploaded) {
      task.reportProgress(bytesUploaded);
   }

   static void notifyFailureOf(AbstractUploadTask task, Throwable error) {
      task.notifyFailure(error);
   }
}
