/*
 * Each label-style dialog provider supplies a ScreenState, a title built from a component list,
 * and a default title.
 */
package app.pagelabel.dialog;

import app.analytics4.ScreenState;

import android.content.Context;

import java.util.List;

public interface LabelDialogProvider {
    ScreenState createPanel();

    String buildTitle(List titleComponents, Context context);

    String getDefaultTitle(Context context);
}
