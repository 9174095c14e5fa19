package app.common;

import android.content.Context;
import android.net.Uri;

import app.crypto.TempFileWriter;
import app.path.PathProviderBuilder;
import app.files.ui.UriResolver;
import app.log.Log2;
import app.upload6.UploadItem;
import io.reactivex.rxjava3.core.Single;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns the uri of an edited file into the uri that is uploaded: the content behind a provider's
 * uri is first copied into a temp file (keeping its name and modified time); a file uri, or one
 * whose content can't be read, is uploaded as it is. Running out of space, or a copy that fails
 * part way, is an error.
 */
public final class UploadTransformers {

    private UploadTransformers() {
    }

    public static Single<Uri> create(Context context, UriResolver resolver, Uri uri) {
        return Single.fromCallable(() -> {
            if (uri.getAuthority() == null) {
                return uri;
            }
            try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                if (input == null) {
                    return uri;
                }
                UploadItem item = resolver.resolve(uri);
                return new TempFileWriter(input, item.getName(), item.getModifiedTime(),
                        new PathProviderBuilder(context).build()).writeToTempFile();
            } catch (FileNotFoundException e) {
                Log2.errorWithException(UploadTransformers.class.getSimpleName(), e);
                return uri;
            }
        });
    }
}
