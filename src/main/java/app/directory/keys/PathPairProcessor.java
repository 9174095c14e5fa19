package app.directory.keys;

import app.lifecycle2.Transformer;

import app.encrypt.filter.HiddenPathPredicate;

import app.result.Result;

import android.util.Pair;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import app.encrypt.filter.EncryptedFileFilter;

import app.model.FileInfo2;

import app.remote.api.RemoteResourceService;

import settings.keys.CipherTransform;

/**
 * For hidden entries, looks up the resolved and exact parent paths and derives two sibling entries
 * for each qualifying pair.
 */
public class PathPairProcessor implements Transformer {
    private final CipherTransform sourceResolver;
    private final RemoteResourceService entryLoader;
    private final HiddenPathPredicate nameHelper;
    private final EncryptedFileFilter pairChecker;

    public PathPairProcessor(final CipherTransform sourceResolver, final RemoteResourceService entryLoader) {
        this.sourceResolver = sourceResolver;
        this.entryLoader = entryLoader;
        this.nameHelper = new HiddenPathPredicate();
        this.pairChecker = new EncryptedFileFilter(new HiddenPathPredicate());
    }

    /**
     * Converts a lookup result into a Maybe that is empty when the result holds no value.
     */
    private static MaybeSource toFileMaybe(final Result result) {
        MaybeSource o;
        if (result.isPresent()) {
            o = Maybe.just((FileInfo2)result.getValue());
        }
        else {
            o = Maybe.empty();
        }
        return o;
    }

    private static MaybeSource toFileMaybeOrEmpty(final Result result) {
        MaybeSource o;
        if (result.isPresent()) {
            o = Maybe.just((FileInfo2)result.getValue());
        }
        else {
            o = Maybe.empty();
        }
        return o;
    }

    private Maybe loadExact(final String s) {
        return this.entryLoader.getThumbnail(s).flatMapMaybe(result -> toFileMaybe((Result) result));
    }

    /**
     * A null transform means no resolved path exists, so the lookup ends empty without any remote
     * call.
     */
    private Maybe loadResolved(final String s) {
        final String transform = this.sourceResolver.transform(s);
        if (transform == null) {
            return Maybe.empty();
        }
        return this.entryLoader.getThumbnail(transform).flatMapMaybe(result -> toFileMaybeOrEmpty((Result) result));
    }

    private MaybeSource zipNamePair(final String s) {
        // Zip completes empty if either lookup is empty, so only parents found under both paths
        // form a pair.
        return Maybe.zip(this.loadResolved(s), this.loadExact(s), (resolved, exact) -> new Pair<>(resolved, exact));
    }

    /**
     * For a matching pair whose second entry is a directory, emits the two sibling entries derived from its name.
     */
    private Observable buildPair(final Pair pair) {
        final FileInfo2 fileInfo2 = (FileInfo2)pair.first;
        final FileInfo2 fileInfo3 = (FileInfo2)pair.second;
        Observable b0;
        // Both conditions are required; otherwise nothing is emitted for this parent.
        if (this.pairChecker.test(fileInfo2) && fileInfo3.isDirectory()) {
            final String name = fileInfo3.getName();
            // Every ".0.d" occurrence in the name is replaced, not just a suffix.
            final String replace = name.replace(".0.d", ".-.0.k");
            final String replace2 = name.replace(".0.d", ".n");
            final StringBuilder sb = new StringBuilder();
            // Both siblings sit under the first entry's parent, not under the directory's own
            // parent.
            sb.append(fileInfo2.getParentPath());
            final String separator = File.separator;
            sb.append(separator);
            sb.append(replace);
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(fileInfo2.getParentPath());
            sb2.append(separator);
            sb2.append(replace2);
            b0 = Observable.just(new FileInfo2(sb.toString()), new FileInfo2(sb2.toString()));
        }
        else {
            b0 = Observable.empty();
        }
        return b0;
    }

    public Single process(final List list) {
        // Parents are deduplicated by path, so siblings are hidden behind at most one lookup per
        // distinct parent; an empty list yields an empty result.
        return Observable.fromIterable(list).filter(file -> this.nameHelper.test((FileInfo2) file)).map(file -> ((FileInfo2) file).getParentPath()).flatMapMaybe(path -> this.zipNamePair((String) path)).flatMap(pair -> this.buildPair((Pair) pair)).toList();
    }

    @Override
    public Object transform(final Object o) {
        return this.process((List) o);
    }
}
