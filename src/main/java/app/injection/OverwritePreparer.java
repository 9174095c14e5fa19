package app.injection;

import android.net.Uri;

import java.util.List;

import app.files.ui.UriResolver;
import app.filter4.Fetcher;
import app.util3.PathUtils;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Turns selected URIs into the files to upload into a folder, each with its name and whether a
 * file of that name is already there (so the upload would overwrite it).
 */
public class OverwritePreparer {
    private final UriResolver uriResolver;
    private final Fetcher fetcher;

    public OverwritePreparer(UriResolver uriResolver, Fetcher fetcher) {
        this.uriResolver = uriResolver;
        this.fetcher = fetcher;
    }

    public Single<List<UploadFileData>> resolveAll(List<Uri> uris, String destinationPath) {
        return resolveAll(uris, destinationPath, true);
    }

    public Single<List<UploadFileData>> resolveFiles(List<Uri> uris, String destinationPath) {
        return resolveAll(uris, destinationPath, true);
    }

    /**
     * With checkExisting false no lookup is made and every file is marked as not overwriting. The
     * files keep the order of the URIs.
     */
    public Single<List<UploadFileData>> resolveAll(List<Uri> uris, String destinationPath, boolean checkExisting) {
        return Observable.fromIterable(uris)
                .concatMapSingle(uri -> toUploadFileData(uri, destinationPath, checkExisting))
                .toList();
    }

    private Single<UploadFileData> toUploadFileData(Uri uri, String destinationPath, boolean checkExisting) {
        String name = uriResolver.resolve(uri).getName();
        if (!checkExisting) {
            return Single.just(new UploadFileData(uri, name, false));
        }
        return ((Single<?>) fetcher.fetch(PathUtils.withTrailingSeparator(destinationPath) + name))
                .map(exists -> new UploadFileData(uri, name, (Boolean) exists));
    }
}
