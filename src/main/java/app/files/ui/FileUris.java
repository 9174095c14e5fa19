/*
 * Wraps FileProvider.getUriForFile with the authority from the file_authority string resource,
 * giving callers a content Uri for a local file.
 */
package app.files.ui;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public abstract class FileUris {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getString(R.string.file_authority), file);
    }
}
