package app.pagelabel.dialog;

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
        // The title is built from titleComponents plus this provider's two string ids.
        return new ItemFactory(context).createState(titleComponents, 2131887320, 2131887319).create(context);
    }

    @Override
    public String getDefaultTitle(Context context) {
        // Same string id as the numeric and alpha providers.
        return context.getString(2131888187);
    }
}
