/*
 * Supplies the roman-label variant: a RomanLabelScreen state, a title that an ItemFactory builds
 * from the components with R.string.import_single_item and R.string.import_multiple_items, and a
 * fixed default title string.
 */
package app.pagelabel.dialog;

import com.belnonex.evmelix.R;
import app.analytics4.ScreenState;

import android.content.Context;

import java.util.List;

import views.ItemFactory;

public class RomanLabelDialogProvider implements LabelDialogProvider {

    @Override
    public ScreenState createPanel() {
        return new ScreenState.RomanLabelScreen();
    }

    @Override
    public String buildTitle(List titleComponents, Context context) {
        return new ItemFactory(context).createState(titleComponents, R.string.import_single_item, R.string.import_multiple_items).create(context);
    }

    @Override
    public String getDefaultTitle(Context context) {
        return context.getString(R.string.select_folder_view_insert_button_title);
    }
}
