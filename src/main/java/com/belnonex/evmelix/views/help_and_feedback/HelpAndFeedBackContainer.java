/*
 * Host contract: show the upload screen, and hear about content-changed and navigate-back events.
 */
package com.belnonex.evmelix.views.help_and_feedback;

import com.belnonex.evmelix.views.upload.ShowUploadScreenHandler;

public interface HelpAndFeedBackContainer extends ShowUploadScreenHandler {

    void onHelpAndFeedBackContentChanged();

    void onHelpAndFeedBackNavigateBack();
}
