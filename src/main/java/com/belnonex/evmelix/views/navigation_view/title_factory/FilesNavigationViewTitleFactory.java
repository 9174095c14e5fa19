/*
 * Turns a navigation token into a screen title. The root token, File.separator, maps to a string
 * resource chosen by the static factory. Any other text token yields its last path segment. The
 * three factories differ only in that root title resource.
 */
package com.belnonex.evmelix.views.navigation_view.title_factory;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewTitleFactory;
import com.belnonex.evmelix.R;

import java.io.File;

public class FilesNavigationViewTitleFactory implements NavigationViewTitleFactory {

    private final Context context;
    private final int rootViewTitleResId;

    public static FilesNavigationViewTitleFactory createDefault(Context context) {
        return new FilesNavigationViewTitleFactory(context, R.string.all_files);
    }

    public static FilesNavigationViewTitleFactory createForPublicFiles(Context context) {
        return new FilesNavigationViewTitleFactory(context, R.string.team_folders_title);
    }

    public static FilesNavigationViewTitleFactory createForClipboard(Context context) {
        return new FilesNavigationViewTitleFactory(context, R.string.application_name);
    }

    /**
     * Private, so only the static factories pick the root title.
     */
    private FilesNavigationViewTitleFactory(Context context, int rootViewTitleResId) {
        this.context = context;
        this.rootViewTitleResId = rootViewTitleResId;
    }

    @Override
    public CharSequence create(Object navigationToken) {
        // equals is called on File.separator, so a null token does not throw here; it matches no
        // branch and gets an empty title.
        if(File.separator.equals(navigationToken)) {
            return context.getText(rootViewTitleResId);
        } else if (navigationToken instanceof Editable) {
            Editable editableParentPath = (Editable) navigationToken;
            // Deletes through the last separator in place and returns the same Editable, so the
            // caller's token changes too; "/docs/report" becomes "report". With no separator
            // lastIndexOf gives -1, the delete end is 0, and the whole text is kept.
            return editableParentPath.delete(0, TextUtils.lastIndexOf(editableParentPath, File.separatorChar) + 1);
        } else if (navigationToken instanceof CharSequence) {
            CharSequence parentPath = (CharSequence) navigationToken;
            // Same cut without mutation; "/docs/report" yields "report", and a token with no
            // separator comes back whole.
            return parentPath.subSequence(TextUtils.lastIndexOf(parentPath, File.separatorChar) + 1, parentPath.length());
        }
        return "";
    }
}
