/*
 * Turns a Uri into the UploadItem that reads it, choosing the item type by scheme.
 */
package app.files.ui;

import android.content.Context;
import android.net.Uri;

import app.upload6.UploadItem;

import app.storage7.ContentUriEntry;
import app.storage7.EmptyEntry;
import app.storage7.FileSystemEntry;

public class DefaultUriResolver implements UriResolver {

    private final Context context;

    public DefaultUriResolver(Context context) {
        this.context = context;
    }

    @Override
    public UploadItem resolve(Uri uri) {
        if (uri == null || uri.getScheme() == null) {
            return EmptyEntry.EMPTY;
        }
        // Only the exact scheme "file" gives a FileSystemEntry. Content and any other non-null
        // scheme give a ContentUriEntry read through the context.
        return ("file".equals(uri.getScheme())) ? new FileSystemEntry(uri) : new ContentUriEntry(context, uri);
    }
}
