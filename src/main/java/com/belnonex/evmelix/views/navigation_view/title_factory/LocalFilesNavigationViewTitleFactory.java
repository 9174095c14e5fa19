/*
 * Applies the same path-to-title rule as FilesNavigationViewTitleFactory, except that the root
 * token is shown as the separator itself and no Context or resource is needed.
 */
package com.belnonex.evmelix.views.navigation_view.title_factory;

import android.text.Editable;
import android.text.TextUtils;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewTitleFactory;

import java.io.File;

public class LocalFilesNavigationViewTitleFactory implements NavigationViewTitleFactory {

    @Override
    public CharSequence create(Object navigationToken) {
        if(File.separator.equals(navigationToken)) {
            return File.separator;
        } else if (navigationToken instanceof Editable) {
            Editable editableParentPath = (Editable) navigationToken;
            // An Editable token is trimmed in place, so "/sdcard/Music" itself becomes "Music".
            return editableParentPath.delete(0, TextUtils.lastIndexOf(editableParentPath, File.separatorChar) + 1);
        } else if (navigationToken instanceof CharSequence) {
            CharSequence parentPath = (CharSequence) navigationToken;
            return parentPath.subSequence(TextUtils.lastIndexOf(parentPath, File.separatorChar) + 1, parentPath.length());
        }
        return "";
    }
}
