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
 * For hidden entries, looks up the entry's folder (the path transform's result) and the entry itself
 * and, for a file of an encrypted folder, derives its key and overflow files beside it.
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
        MaybeSource maybe;
        if (result.isPresent()) {
            maybe = Maybe.just((FileInfo2)result.getValue());
        }
        else {
            maybe = Maybe.empty();
        }
        return maybe;
    }

    private static MaybeSource toFileMaybeOrEmpty(final Result result) {
        MaybeSource maybe;
        if (result.isPresent()) {
            maybe = Maybe.just((FileInfo2)result.getValue());
        }
        else {
            maybe = Maybe.empty();
        }
        return maybe;
    }

    private Maybe loadExact(final String path) {
        return this.entryLoader.getThumbnail(path).flatMapMaybe(result -> toFileMaybe((Result) result));
    }

    /**
     * A null transform means no resolved path exists, so the lookup ends empty without any remote
     * call.
     */
    private Maybe loadResolved(final String path) {
        final String transform = this.sourceResolver.transform(path);
        if (transform == null) {
            return Maybe.empty();
        }
        return this.entryLoader.getThumbnail(transform).flatMapMaybe(result -> toFileMaybeOrEmpty((Result) result));
    }

    private MaybeSource zipNamePair(final String path) {
        // Zip completes empty if either lookup is empty, so only parents found under both paths
        // form a pair.
        return Maybe.zip(this.loadResolved(path), this.loadExact(path), (resolved, exact) -> new Pair<>(resolved, exact));
    }

    /**
     * For a pair of an encrypted folder and a file in it with a decoded name, emits the two sibling entries derived from its name.
     */
    private Observable buildPair(final Pair pair) {
        final FileInfo2 fileInfo2 = (FileInfo2)pair.first;
        final FileInfo2 fileInfo3 = (FileInfo2)pair.second;
        Observable siblings;
        // Both conditions are required; otherwise nothing is emitted for this parent.
        if (this.pairChecker.test(fileInfo2) && fileInfo3.hasDecodedName()) {
            final String name = fileInfo3.getName();
            // Every ".0.d" occurrence in the name is replaced, not just a suffix.
            final String replace = name.replace(".0.d", ".-.0.k");
            final String replace2 = name.replace(".0.d", ".n");
            final StringBuilder sb = new StringBuilder();
            // Both siblings sit in the encrypted folder, beside the file.
            sb.append(fileInfo2.getPath());
            final String separator = File.separator;
            sb.append(separator);
            sb.append(replace);
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(fileInfo2.getPath());
            sb2.append(separator);
            sb2.append(replace2);
            siblings = Observable.just(new FileInfo2(sb.toString()), new FileInfo2(sb2.toString()));
        }
        else {
            siblings = Observable.empty();
        }
        return siblings;
    }

    public Single process(final List list) {
        // Each hidden entry is looked up with its folder; an empty list yields an empty result.
        return Observable.fromIterable(list).filter(file -> this.nameHelper.test((FileInfo2) file)).map(file -> ((FileInfo2) file).getPath()).flatMapMaybe(path -> this.zipNamePair((String) path)).flatMap(pair -> this.buildPair((Pair) pair)).toList();
    }

    @Override
    public Object transform(final Object o) {
        return this.process((List) o);
    }
}
