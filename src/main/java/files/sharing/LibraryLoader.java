package files.sharing;

import app.log.Log2;
import app.model.FileInfo2;
import app.model.FileItem;
import app.model.RemoteFileItem;
import app.model.ShareLink;
import app.remote.api.FileQueryService;
import app.remote.api.RemoteResourceService;
import app.util.Result;
import app.validation.NameNotEmptyPredicate;

import java.util.Collections;
import java.util.List;

import qq.D_2;
import qq.m_2;
import qq.p_2;
import qq.s_2;
import qq.z_2;

/**
 * Combines repository, cached query and remote lookups into file items, falling back between
 * sources when a lookup yields nothing.
 */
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
    public s_2 loadSnapshot() {
        // Flattens each emitted list, expands every share link into entries, collects them, and on
        // error logs and continues with an empty list instead of failing.
        return this.cache.getStream().o0(given -> asIterableCopy((List) given)).p0(given -> buildEntries((ShareLink) given)).s1().H(given -> logAndEmpty((Throwable) given)).T();
    }

    @Override
    public z_2 loadByItem(FileInfo2 fileInfo2) {
        // Only successful results with a share link go on to loadFallback; if nothing is found the
        // cached lookup from loadFromCache is used instead.
        return this.cache.fetchSecond(fileInfo2).w(given -> pickResult((Result) given)).r(given -> loadFallback(fileInfo2, (ShareLink) given)).N(loadFromCache(fileInfo2));
    }

    @Override
    public z_2 loadDefault() {
        // Links rejected by z() are dropped before entries are built.
        return this.repository.loadChanges().y(given -> asIterable((List) given)).e0(given -> ((ShareLink) given).z()).p0(given -> buildEntries((ShareLink) given)).s1();
    }

    private z_2 loadFromCache(FileInfo2 fileInfo2) {
        return this.cache.fetchOne(fileInfo2).D(given -> toRemoteFileItem(fileInfo2, (ShareLink) given));
    }

    private m_2 buildEntries(ShareLink shareLink) {
        // A failed thumbnail lookup triggers deleteByPath for that path; the whole chain is
        // reduced to an optional single entry.
        return this.fetcher.getThumbnail(shareLink.q()).u(given -> loadOrEmpty(shareLink, (Result) given)).D(given -> toStreamItem(shareLink, (FileInfo2) given)).S().C();
    }

    private static RemoteFileItem toRemoteFileItem(FileInfo2 fileInfo2, ShareLink shareLink) {
        // Items from the cache are marked true; items built from a validated link are marked
        // false.
        return new RemoteFileItem(new FileItem(shareLink, fileInfo2), true);
    }

    private static p_2 pickResult(Result result) {
        return result.e() ? m_2.z((ShareLink) result.c()) : m_2.o();
    }

    private p_2 loadFallback(FileInfo2 fileInfo2, ShareLink shareLink) {
        // A link with a non-empty name is used directly; otherwise the alternate lookup and then
        // the remote path are tried.
        return this.validator.isNameNotEmpty(shareLink) ? m_2.z(new RemoteFileItem(new FileItem(shareLink, fileInfo2), false)) : loadLocalThen(shareLink, fileInfo2).S();
    }

    private static FileItem toStreamItem(ShareLink shareLink, FileInfo2 fileInfo2) {
        return new FileItem(shareLink, fileInfo2);
    }

    private static Iterable asIterable(List list) {
        return list;
    }

    private static Iterable asIterableCopy(List list) {
        return list;
    }

    private List logAndEmpty(Throwable th) {
        // The error is swallowed after logging, so subscribers see an empty list, never the
        // failure.
        Log2.errorWithException(getClass().getSimpleName(), th);
        return Collections.emptyList();
    }

    private D_2 loadOrEmpty(ShareLink shareLink, Result result) {
        if (result.e()) {
            return z_2.C((FileInfo2) result.c());
        }
        return this.loaderSource.deleteByPath(shareLink.q());
    }

    private D_2 loadWithFallback(FileInfo2 fileInfo2, ShareLink shareLink) {
        // Mirrors loadFallback: an empty name sends the lookup to the remote path.
        if (!this.validator.isNameNotEmpty(shareLink)) {
            return loadRemote(fileInfo2);
        }
        return z_2.C(new RemoteFileItem(new FileItem(shareLink, fileInfo2), false));
    }

    private z_2 loadRemote(FileInfo2 fileInfo2) {
        // When fetchByLevel completes empty, the cached lookup is used.
        return this.cache.fetchByLevel(fileInfo2).h(loadFromCache(fileInfo2));
    }

    private z_2 loadLocalThen(ShareLink shareLink, FileInfo2 fileInfo2) {
        // If the alternate lookup is empty, the remote path is used.
        return this.cache.fetchAlt(shareLink).u(given -> loadWithFallback(fileInfo2, (ShareLink) given)).G(loadRemote(fileInfo2));
    }

}
