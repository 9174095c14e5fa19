/*
 * Writes the given ActionNotifier straight into the activity's webViewUtils field, replacing any
 * value already there.
 */
package app.injection2;

import com.belnonex.evmelix.settings.presentation.encryption.EncryptionInformationActivity;

import app.display2.ActionNotifier;

public abstract class EncryptionInformationInjector {
    public static void injectInformation(EncryptionInformationActivity activity, ActionNotifier webViewUtils) {
        activity.webViewUtils = webViewUtils;
    }
}
