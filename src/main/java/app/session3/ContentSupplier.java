/*
 * Declares one method that supplies an UploadHandler.
 */
package app.session3;

import app.injection.UploadHandler;

public interface ContentSupplier {
    UploadHandler getContent();
}
