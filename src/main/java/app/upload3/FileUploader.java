/*
 * Makes sure a remote folder path exists and reports the outcome through UploadCallback on the
 * main looper. upload looks up currentPath, and an existing folder is posted as onFolder. After a
 * recoverable lookup error, the path's ancestor list is expanded and filtered to entries whose own
 * lookup also fails recoverably. Those entries are created in order, and the last result is posted
 * as onFile or onError. When uploadSettings accepts the path, a missing folder is first searched
 * for by walking up cached ancestors and rewriting display names in currentPath to stored names.
 * createUploadFlow turns this callback flow into a Single.
 */
package app.upload3;

import com.annimon.stream.Stream;

import io.reactivex.rxjava3.schedulers.Schedulers;
import app.common.PathNormalizer;
import app.directory.DirectoryFactory;
import app.directory.DirectoryFactoryImpl;
import app.directory2.DirectoryGatewayProviderImpl;
import app.directory2.FileResolver;
import app.encrypt.filter.EncryptedFileFilter;
import app.encrypt.filter.HiddenPathPredicate;
import app.filter7.ConfigProvider;
import app.evrimex.move.RemoteFolderCreator;
import app.model.FileInfo2;
import app.model.RemoteDir;
import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;
import errors.ErrorMatcher;
import app.storage3.RemoteStorage;
import app.util3.PathUtils;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;
import session.Result;

import settings.keys.PathProvider;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Stack;

public class FileUploader {

    private final RemoteFolderCreator webApi;
    private final FileResolver folderRepository;
    private final DirectoryFactory itemRepository;
    private final RemoteStorage remoteStore;
    private final EncryptedFileFilter pathFilter;
    private final ConfigProvider uploadSettings;
    private final PathProvider pathConfig;
    private final PathNormalizer dataLoader;
    private final UploadPathResolver pathResolver;
    private final RemoteResourceService treeCache;
    /**
     * Starts as the constructor's path argument. resolvePathStack rewrites its segments, and
     * onUploadResult later reads the rewritten value.
     */
    private String currentPath;
    private final ApiClientWrapper session;

    /**
     * Builds its own folder and item repositories from apiClient and locator. Every other
     * collaborator is passed in ready-made.
     */
    FileUploader(String path,
                 ApiClientWrapper apiClient,
                 ServiceLocator locator,
                 RemoteFolderCreator webApi,
                 RemoteStorage remoteStore,
                 ConfigProvider uploadSettings,
                 PathProvider pathConfig,
                 RemoteResourceService treeCache,
                 UploadPathResolver pathResolver,
                 PathNormalizer dataLoader) {
        currentPath = path;
        session = apiClient;
        folderRepository = new DirectoryGatewayProviderImpl(apiClient, locator);
        itemRepository = new DirectoryFactoryImpl(apiClient, locator);
        this.webApi = webApi;
        pathFilter = new EncryptedFileFilter(new HiddenPathPredicate());
        this.remoteStore = remoteStore;
        this.uploadSettings = uploadSettings;
        this.pathConfig = pathConfig;
        this.treeCache = treeCache;
        this.pathResolver = pathResolver;
        this.dataLoader = dataLoader;
    }

    /**
     * Receives upload's result on the main looper. onFolder fires when the folder already exists,
     * onFile gets the last created entry, and onError gets any failure.
     */
    public interface UploadCallback {
        void onError(Throwable error);

        void onFolder(RemoteDir dir);

        void onFile(FileInfo2 item);
    }

    public interface FileUploaderFactory {
        FileUploader create(String path, ApiClientWrapper client);
    }

    /**
     * Returns null when nothing is cached for path. The cached folder is returned only when some
     * child's name contains the fixed marker string. Otherwise the folder is refreshed from
     * remoteStore, and the call blocks until the refresh completes.
     */
    private RemoteDir getFolderEntry(String path) {
        RemoteDir dir = remoteStore.loadItem(path);
        if (dir == null)
            return null;

        for (FileInfo2 item : (List<FileInfo2>) dir.getChildren()) {
            if (item.getName().contains(".-.0.k")) {
                return dir;
            }
        }

        dir = (RemoteDir) remoteStore.refreshItem(path).blockingGet();
        return dir;
    }

    /**
     * Walks up while each ancestor is cached and not matched by pathFilter, pushing the name of
     * every level passed. For /r/a/b with /r/a cached and unmatched, it pushes b, then a, and
     * stops at /r if /r is uncached or matched. resolvePathStack then maps those names downward
     * from /r.
     */
    private app.result.Result findExistingFolder(String path) {
        Stack folders = new Stack();
        String parent = PathUtils.getParent(path);
        String child = PathUtils.getName(path);
        folders.push(child);
        RemoteDir parentInfo = getFolderEntry(parent);

        while (parentInfo != null && !pathFilter.matches(parentInfo.getInfo())) {
            folders.push(PathUtils.getName(parent));
            parent = PathUtils.getParent(parent);
            parentInfo = getFolderEntry(parent);
        }

        resolvePathStack(parent, folders);

        // Runs after resolvePathStack, so the lookup uses the substituted stored names rather than
        // the caller's original path.
        app.result.Result remoteDir = (app.result.Result) treeCache.getShareLink(currentPath).blockingGet();
        return remoteDir;
    }

    /**
     * Pops one name per level and looks for a child of parent whose display name equals it. On a
     * match, that segment of currentPath is replaced by the child's stored name and the walk
     * continues inside the child. The walk stops silently when the stack is empty, the parent is
     * absent, or no child matches.
     */
    private void resolvePathStack(String parent, Stack folders) {
        if (folders.empty())
            return;

        app.result.Result parentDir = (app.result.Result) treeCache.getShareLink(parent).blockingGet();
        String topElement = (String) folders.pop();
        if (parentDir.isPresent()) {
            for (FileInfo2 info : (List<FileInfo2>) ((RemoteDir) parentDir.get()).getChildren()) {
                if (info.getDisplayName().equals(PathUtils.getName(topElement))) {
                    // Only the segment at this depth, the first match after the parent prefix, is
                    // rewritten in currentPath.
                    int start = currentPath.indexOf(info.getDisplayName(), parent.length());
                    if (start >= 0) {
                        currentPath = currentPath.substring(0, start) + info.getName()
                                + currentPath.substring(start + info.getDisplayName().length());
                    }
                    resolvePathStack(info.getPath(), folders);
                    break;
                }
            }
        }
    }

    /**
     * Emits dir only when looking it up fails with a recoverable error. A found folder or any
     * other error completes empty, so uploadBatch keeps only the paths that failed recoverably.
     */
    private Maybe ensureRemoteItem(String dir) {
        return loadRemoteItem(dir)
                .filter(result -> isRecoverableError(((Result) result).getError()))
                .map(v -> dir);
    }

    /**
     * Creates each path in order and blocks on every call. When the previous step produced an
     * entry and the current path extends the previous path, that prefix is swapped for the entry's
     * real path. For example, with /a and /a/b, if /a comes back as /A1, the second request is
     * /A1/b. The local currentPath shadows the field, and the field is left unchanged here.
     */
    private Single createPathWithRetry(List<String> paths) {
        Result response = null;
        for (int i = 0; i < paths.size(); i++) {
            String currentPath = paths.get(i);
            String bothPath = currentPath;
            if (response != null && response.getValue() != null) {
                String parentFolder = paths.get(i - 1);
                if (currentPath.startsWith(parentFolder)) {
                    bothPath = ((FileInfo2) response.getValue()).getPath()
                            + currentPath.substring(parentFolder.length());
                }
            }
            response = createRemoteFolder(bothPath);

            if (response.getError() != null) {
                // On a conflict the folder already exists, so its existing entry is reused
                if (isConflict(response.getError())) {
                    RemoteDir dir = (RemoteDir) remoteStore.refreshItem(PathUtils.getParent(bothPath)).blockingGet();
                    // If the refreshed parent has no child with that name, response keeps the
                    // conflict error and the loop continues. The next path then skips the prefix
                    // swap, because response holds no value.
                    for (FileInfo2 item : (List<FileInfo2>) dir.getChildren()) {
                        if (item.getName().equals(PathUtils.getName(bothPath))) {
                            response = new Result(item);
                            break;
                        }
                    }
                } else {
                    // Any error other than a conflict ends the loop and becomes the returned
                    // result.
                    break;
                }
            }
        }

        // Reached only when the path list is empty, so an empty list yields an error result rather
        // than a value.
        if (response == null) {
            response = new Result(new RuntimeException("Error during creation of remote file structure"));
        }
        return Single.just(response);
    }

    /**
     * Used when uploadSettings rejects the path. Folders are created in order, blocking per call,
     * and the loop stops at the first error; the last result is the one returned. A list that
     * holds the upload root alongside other paths returns a NOT_FOUND error without creating
     * anything.
     */
    private Single createFolderList(List<String> paths) {
        if (containsRootMarker(paths)) {
            return Single.just(new Result(new ApiException(ErrorCode.NOT_FOUND, "")));
        }

        Result response = null;
        for (String item : paths) {
            response = createFolder(item);
            if (response.getError() != null) {
                break;
            }
        }

        if (response == null) {
            response = new Result(new RuntimeException("Error during creation of remote file structure"));
        }
        return Single.just(response);
    }

    /**
     * The adapter completes the emitter from the callbacks, which is how the callback-based upload
     * drives the Single built in createUploadFlow.
     */
    private void startUpload(SingleEmitter emitter) {
        upload(new UploadCallbackAdapter(this, emitter));
    }

    /**
     * A recoverable error switches to uploadPath, using the possibly rewritten currentPath, and
     * that path dispatches its own result. The Single returned here carries the original response
     * in every other case.
     */
    private Single onUploadResult(UploadCallback callback, Result response) {
        if (response.getValue() != null) {
            postFolder((RemoteDir) response.getValue(), callback);
        } else {
            Throwable error = response.getError();
            if (isRecoverableError(error)) {
                return uploadPath(currentPath, callback);
            }
            postError(callback, error);
        }
        return Single.just(response);
    }

    /**
     * Each subscription starts a new upload. A non-null success value from either callback is
     * handed to remoteStore.markDeleted.
     */
    public final Single createUploadFlow() {
        return Single.create(emitter -> startUpload(emitter))
                .doOnSuccess(value -> removeFromCache((FileInfo2) value));
    }

    /**
     * The chain is subscribed on Schedulers.io(), and that thread absorbs the blocking lookups and
     * creations. onErrorReturn posts chain errors to onError and replaces them with an error
     * Result, so the subscription completes normally.
     */
    public void upload(UploadCallback callback) {
        loadPath(currentPath)
                .flatMap(response -> onUploadResult(callback, (Result) response))
                .onErrorReturn(error -> errorResult(callback, (Throwable) error))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> logResult((Result) result), error -> notifyError(callback, (Throwable) error));
    }

    /**
     * Only when uploadSettings accepts the path does a failed lookup fall back to the
     * cached-ancestor search in resolveFolderOrFail.
     */
    private Single loadPath(String path) {
        if (uploadSettings.test(path)) {
            return loadRemoteItem(path).map(response -> resolveFolderOrFail(path, (Result) response));
        }
        return loadRemoteItem(path);
    }

    /**
     * On a miss, findExistingFolder blocks on cache and treeCache calls. The result is either the
     * folder it finds or a NOT_FOUND ApiException that names the path.
     */
    private Result resolveFolderOrFail(String path, Result result) {
        if (result.getValue() != null) {
            return result;
        }
        app.result.Result existing = findExistingFolder(path);
        return existing.isPresent() ?
                new Result((RemoteDir) existing.get()) :
                new Result(new ApiException(ErrorCode.NOT_FOUND, "Can't find folder:" + path));
    }

    /**
     * Takes only the first emission of the repository stream; the Single fails if the stream emits
     * nothing. The result is rebuilt as either a folder or an error.
     */
    private Single loadRemoteItem(String path) {
        return folderRepository.resolvePath(path)
                .produce()
                .firstOrError()
                .map(response -> unwrapResult((Result) response));
    }

    /**
     * Keeps one side only. A value is cast to RemoteDir; otherwise the error is copied into a new
     * Result.
     */
    private static Result unwrapResult(Result response) {
        return response.getValue() != null ?
                new Result(((RemoteDir) response.getValue())) :
                new Result(response.getError());
    }

    private Single loadChildrenThenCreate(String path) {
        return loadChildren(path)
                .flatMap(remoteDirs -> createPathWithRetry((List<String>) remoteDirs));
    }

    private Single loadChildrenThenCreateAll(String path) {
        return loadChildren(path)
                .flatMap(remoteDirs -> createFolderList((List<String>) remoteDirs));
    }

    /**
     * Chooses the creation strategy with the same uploadSettings test that loadPath uses, then
     * dispatches the final Result to the callback.
     */
    private Single uploadPath(String path, UploadCallback callback) {
        Single response =
                uploadSettings.test(path) ?
                        loadChildrenThenCreate(path) :
                        loadChildrenThenCreateAll(path);
        return response.doOnSuccess(result -> notifyResult(callback, (Result) result));
    }

    /**
     * A new Handler on the main looper is created for each post, so callbacks run on the main
     * thread rather than on the io thread that produced them.
     */
    private void postError(UploadCallback callback, Throwable error) {
        new Handler(Looper.getMainLooper())
                .post(() -> callbackError(callback, error));
    }

    private void postFile(FileInfo2 item, UploadCallback callback) {
        new Handler(Looper.getMainLooper())
                .post(() -> callbackFile(callback, item));
    }

    private void postFolder(RemoteDir dir, UploadCallback callback) {
        new Handler(Looper.getMainLooper())
                .post(() -> callbackFolder(callback, dir));
    }

    private void removeFromCache(FileInfo2 item) {
        if (item != null) {
            remoteStore.markDeleted(item);
        }
    }

    /**
     * A null error counts as not recoverable; for anything else, ErrorMatcher decides.
     */
    private boolean isRecoverableError(Throwable error) {
        return error != null && new ErrorMatcher().matches(error);
    }

    /**
     * True only when the list has more than one entry and one of them equals pathResolver's upload
     * root. A list holding only the root is still created.
     */
    private boolean containsRootMarker(List<String> paths) {
        int pathCount = paths.size();
        return paths.contains(pathResolver.getUploadRoot()) && pathCount > 1;
    }

    private boolean isNotExcluded(String remoteFolderPath) {
        // Drops the home path itself and its ancestors.
        String homePath = pathConfig.getHomePath();
        // With home /h/u, the path /h becomes the prefix /h/ and is dropped, /h/u is dropped by
        // the equality check, and /h/u/x is kept. /h/ already ends with a slash, so none is added.
        String prefix = remoteFolderPath.endsWith("/") ? remoteFolderPath : remoteFolderPath + "/";
        return !(homePath.equals(remoteFolderPath) || homePath.startsWith(prefix));
    }

    /**
     * Expands path into its hierarchy through dataLoader and drops the home path and its
     * ancestors. It then keeps, in order, only the paths whose lookup fails recoverably.
     */
    private Single loadChildren(String path) {
        return Single.just(dataLoader.getPathHierarchy(path))
                .map(paths -> filterNewPaths(paths))
                .flatMap(remoteDirs -> uploadBatch((List<String>) remoteDirs));
    }

    private void notifyError(UploadCallback callback, Throwable error) {
        postError(callback, error);
    }

    private static void callbackError(UploadCallback callback, Throwable error) {
        callback.onError(error);
    }

    private static void callbackFolder(UploadCallback callback, RemoteDir dir) {
        callback.onFolder(dir);
    }

    private static void callbackFile(UploadCallback callback, FileInfo2 item) {
        callback.onFile(item);
    }

    private static void logResult(Result result) {
        result.toString();
    }

    /**
     * Posts the error and still returns a value, so onErrorReturn can finish the chain.
     */
    private Result errorResult(UploadCallback callback, Throwable error) {
        postError(callback, error);
        return new Result(error);
    }

    private void notifyResult(UploadCallback callback, Result response) {
        dispatchResult(response, callback);
    }

    /**
     * Blocks until webApi's stream emits its first Result.
     */
    private Result createRemoteFolder(String bothPath) {
        return (Result) webApi.createFolder(bothPath, false, session)
                .produce()
                .blockingFirst();
    }

    /**
     * Blocks until the item repository's stream for this path emits its first Result.
     */
    private Result createFolder(String remoteFolderPath) {
        return itemRepository.forPath(remoteFolderPath)
                .produce()
                .blockingFirst();
    }

    /**
     * concatMapMaybe checks the paths one after another and keeps their order. createPathWithRetry
     * depends on that order, since it builds each path on the previous one.
     */
    private Single uploadBatch(List<String> dirs) {
        return Observable.fromIterable(dirs)
                .concatMapMaybe(newDir -> ensureRemoteItem(newDir))
                .toList();
    }

    private List filterNewPaths(List<String> paths) {
        return Stream.of(paths)
                .filter(newPath -> isNotExcluded(newPath))
                .toList();
    }

    /**
     * A value is cast to FileInfo2 and posted as onFile; otherwise the error is posted as onError.
     */
    private void dispatchResult(Result response, UploadCallback callback) {
        if (response.getValue() != null) {
            postFile((FileInfo2) response.getValue(), callback);
        } else {
            postError(callback, response.getError());
        }
    }

    /**
     * Only an ApiException whose code is CONFLICT counts.
     */
    private boolean isConflict(Throwable error) {
        return error instanceof ApiException &&
                ((ApiException) error).getErrorCode() == ErrorCode.CONFLICT;
    }
}
