// Stand-in for the PDF SDK's com.soldebex.pdf.utils.DialogFragmentTab (the PDF SDK is not in the
// build): the description of one tab of the viewer's bookmarks dialog.
package com.soldebex.pdf.utils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

public class DialogFragmentTab {
    public final Class<?> _class;
    public final String tabTag;
    public final Drawable tabIcon;
    public final String tabText;
    public final String toolbarTitle;
    public final Bundle bundle;
    public final int menuResourceId;

    public DialogFragmentTab(Class<?> _class, String tabTag, Drawable tabIcon, String tabText,
                             String toolbarTitle, Bundle bundle, int menuResourceId) {
        this._class = _class;
        this.tabTag = tabTag;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
        this.toolbarTitle = toolbarTitle;
        this.bundle = bundle;
        this.menuResourceId = menuResourceId;
    }
}
