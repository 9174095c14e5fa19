/*
 * Turns share links into file entries. loadSnapshot and loadDefault fetch details for each link
 * through buildEntries and collect the results into one list, dropping any link whose lookup
 * fails. loadByItem resolves one FileInfo2 through a chain of cache lookups, where each step runs
 * only when the previous one gives nothing usable.
 */
package files.sharing;

import app.log.Log2;
import app.model.FileInfo2;
import app.model.FileItem;
import app.model.RemoteFileItem;
import app.model.ShareLink;
import app.remote.api.FileQueryService;
import app.remote.api.RemoteResourceService;
import app.result.Result;
import app.validation.NameNotEmptyPredicate;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public class LibraryLoader implements LibrarySnapshotSource {
    private final LibraryRepository repository;
    private final RemoteResourceService fetcher;
    private final FileQueryService loaderSource;
    private final LibraryQuery cache;
    private final NameNotEmptyPredicate validator;

    public LibraryLoader(LibraryRepository repository, RemoteResourceService fetcher, FileQueryService fileQueryService, LibraryQuery libraryQuery, NameNotEmptyPredicate nameNotEmptyPredicate) {
        this.repository = repository;
        this.fetcher = fetcher;
        this.loaderSource = fileQueryService;
        this.cache = libraryQuery;
        this.validator = nameNotEmptyPredicate;
    }

    @Override
    public Observable loadSnapshot() {
        // toList emits only when getStream completes, giving one list for the whole stream; an
        // error from the stream is logged and replaced by an empty list, and entries arrive in
        // completion order.
        return ((Observable<Object>) this.cache.getStream()).flatMapIterable(given -> asIterableCopy((List) given)).flatMapMaybe(given -> buildEntries((ShareLink) given)).toList().onErrorReturn(given -> logAndEmpty((Throwable) given)).toObservable();
    }

    @Override
    public Single loadByItem(FileInfo2 fileInfo2) {
        // Trace: if fetchSecond gives an absent Result, pickResult is empty and switchIfEmpty
        // falls back to loadFromCache, which gives a RemoteFileItem flagged true. A present link
        // with a non-empty name gives a RemoteFileItem flagged false, and a link with an empty
        // name goes to loadLocalThen.
        return ((Single<Object>) this.cache.fetchSecond(fileInfo2)).flatMapMaybe(given -> pickResult((Result) given)).flatMap(given -> loadFallback(fileInfo2, (ShareLink) given)).switchIfEmpty(loadFromCache(fileInfo2));
    }

    @Override
    public Single loadDefault() {
        // Links whose isUsable is false are dropped before any lookup; unlike loadSnapshot, an
        // error from loadChanges is not caught and reaches the subscriber.
        return ((Single<Object>) this.repository.loadChanges()).flattenAsObservable(given -> asIterable((List) given)).filter(given -> ((ShareLink) given).isUsable()).flatMapMaybe(given -> buildEntries((ShareLink) given)).toList();
    }

    private Single loadFromCache(FileInfo2 fileInfo2) {
        return ((Single<Object>) this.cache.fetchOne(fileInfo2)).map(given -> toRemoteFileItem(fileInfo2, (ShareLink) given));
    }

    private Maybe buildEntries(ShareLink shareLink) {
        // If getThumbnail reports no result, the Single from deleteByPath supplies the FileInfo2
        // instead; onErrorComplete turns any failure into an empty Maybe, so the caller's list
        // simply lacks this link.
        return ((Single<Object>) this.fetcher.getThumbnail(shareLink.getPath())).flatMap(given -> loadOrEmpty(shareLink, (Result) given)).map(given -> toStreamItem(shareLink, (FileInfo2) given)).toMaybe().onErrorComplete();
    }

    private static RemoteFileItem toRemoteFileItem(FileInfo2 fileInfo2, ShareLink shareLink) {
        return new RemoteFileItem(new FileItem(shareLink, fileInfo2), true);
    }

    private static MaybeSource pickResult(Result result) {
        return result.isPresent() ? Maybe.just((ShareLink) result.get()) : Maybe.empty();
    }

    private MaybeSource loadFallback(FileInfo2 fileInfo2, ShareLink shareLink) {
        return this.validator.isNameNotEmpty(shareLink) ? Maybe.just(new RemoteFileItem(new FileItem(shareLink, fileInfo2), false)) : loadLocalThen(shareLink, fileInfo2).toMaybe();
    }

    private static FileItem toStreamItem(ShareLink shareLink, FileInfo2 fileInfo2) {
        return new FileItem(shareLink, fileInfo2);
    }

    private static Iterable asIterable(List list) {
        return list;
    }

    /**
     * Returns the given list itself, typed as Iterable for flatMapIterable.
     */
    private static Iterable asIterableCopy(List list) {
        return list;
    }

    private List logAndEmpty(Throwable th) {
        Log2.errorWithException(getClass().getSimpleName(), th);
        return Collections.emptyList();
    }

    private SingleSource loadOrEmpty(ShareLink shareLink, Result result) {
        if (result.isPresent()) {
            return Single.just((FileInfo2) result.get());
        }
        return this.loaderSource.deleteByPath(shareLink.getPath());
    }

    /**
     * Applied to the link returned by fetchAlt: a non-empty name is used directly with the flag
     * false; otherwise the item is reloaded through loadRemote.
     */
    private SingleSource loadWithFallback(FileInfo2 fileInfo2, ShareLink shareLink) {
        if (!this.validator.isNameNotEmpty(shareLink)) {
            return loadRemote(fileInfo2);
        }
        return Single.just(new RemoteFileItem(new FileItem(shareLink, fileInfo2), false));
    }

    private Single loadRemote(FileInfo2 fileInfo2) {
        // loadFromCache is subscribed only after fetchByLevel completes; if fetchByLevel fails,
        // the error propagates and fetchOne never runs.
        return this.cache.fetchByLevel(fileInfo2).andThen(loadFromCache(fileInfo2));
    }

    /**
     * loadRemote is assembled when this method runs, but it is subscribed only if fetchAlt or
     * loadWithFallback errors; an error inside that fallback propagates.
     */
    private Single loadLocalThen(ShareLink shareLink, FileInfo2 fileInfo2) {
        // If the alternate lookup fails, the remote path is used.
        return ((Single<Object>) this.cache.fetchAlt(shareLink)).flatMap(given -> loadWithFallback(fileInfo2, (ShareLink) given)).onErrorResumeWith(loadRemote(fileInfo2));
    }

}
