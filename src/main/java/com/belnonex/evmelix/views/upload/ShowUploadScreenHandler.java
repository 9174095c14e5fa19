/*
 * Declares the single callback a host implements to bring up the upload screen.
 */
package com.belnonex.evmelix.views.upload;

public interface ShowUploadScreenHandler {
    void showUploadScreen();
}
