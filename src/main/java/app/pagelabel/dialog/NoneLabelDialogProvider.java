package app.pagelabel.dialog;

import app.analytics4.ScreenState;

import android.content.Context;

import java.util.List;

public class NoneLabelDialogProvider implements LabelDialogProvider {

    @Override
    public ScreenState createPanel() {
        return new ScreenState.NoLabelScreen();
    }

    @Override
    public String buildTitle(List titleComponents, Context context) {
        // Ignores titleComponents and always returns one fixed string.
        return context.getString(2131886506);
    }

    @Override
    public String getDefaultTitle(Context context) {
        return context.getString(2131888186);
    }
}
