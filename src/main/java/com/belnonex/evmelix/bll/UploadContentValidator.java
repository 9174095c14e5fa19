/*
 * Checks that a Uri points to an image whose extension FileProcessingManager accepts, and reports
 * the outcome through callbacks instead of a return value. On each call that returns normally,
 * exactly one of success or error runs, synchronously. error receives a localized message, with a
 * separate message for an unsupported format.
 */
package com.belnonex.evmelix.bll;

import android.content.Context;
import android.net.Uri;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.bll.UploadProviderFactory;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.utils.FileUtils;

public class UploadContentValidator {
    private final Context context;
    private final UploadProviderFactory uploadProviderFactory;

    public UploadContentValidator(final Context context,
                                  final UploadProviderFactory uploadProviderFactory) {
        this.context = context;
        this.uploadProviderFactory = uploadProviderFactory;
    }

    public void isValidImage(final Uri uri,
                             final Action success,
                             final ParamAction<String> error) {
        if (uri == null) {
            error.execute(context.getString(R.string.image_import_error));
            return;
        }

        // A null name from the provider is reported with the same message as a null Uri.
        String filePath = uploadProviderFactory.create(context, uri).getName();
        if (filePath == null) {
            error.execute(context.getString(R.string.image_import_error));
            return;
        }

        String fileName = FileUtils.extractFileName(filePath);

        // Without an extension the format cannot be judged, so the path is looked up through
        // FileUtils.findGalleryImagePath instead. For example, a name like IMG_1 triggers the
        // lookup, while IMG_1.jpg goes straight to the extension check. A failed lookup ends with
        // the generic error.
        if (!FileUtils.isFileNameHasExtension(fileName)) {
            filePath = FileUtils.findGalleryImagePath(uri, context);
            if (filePath == null) {
                error.execute(context.getString(R.string.image_import_error));
                return;
            }
        }

        // The extension comes either from the provider's name or, when that name had no extension,
        // from the gallery path.
        final String fileExtension = FileUtils.extractFileExtension(filePath);
        if (!FileProcessingManager.isNativeTypeImageContent(fileExtension)) {
            error.execute(context.getString(R.string.image_import_error_not_supported_format));
            return;
        }

        success.execute();
    }
}
