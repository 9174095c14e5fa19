/*
 * Supplies the no-label variant: a NoLabelScreen state and two fixed strings.
 */
package app.pagelabel.dialog;

import com.belnonex.evmelix.R;
import app.analytics4.ScreenState;

import android.content.Context;

import java.util.List;

public class NoneLabelDialogProvider implements LabelDialogProvider {

    @Override
    public ScreenState createPanel() {
        return new ScreenState.NoLabelScreen();
    }

    /**
     * Ignores titleComponents and always returns the camera_upload_target_folder string, unlike
     * the providers that pass components to ItemFactory.
     */
    @Override
    public String buildTitle(List titleComponents, Context context) {
        return context.getString(R.string.camera_upload_target_folder);
    }

    @Override
    public String getDefaultTitle(Context context) {
        return context.getString(R.string.select_folder_view_choose_button_title);
    }
}
