/*
 * Builds a title by formatting a string resource with a file count. For example, a pattern "%d
 * files" with a count of 3 gives "3 files".
 */
package com.belnonex.evmelix.activity.clipboard;

import android.content.Context;

public class MultipleFilesSelectedTitleFactory implements TitleFactory {

    private final int titleResId;
    private final int filesCount;

    public MultipleFilesSelectedTitleFactory(int titleResId, int filesCount) {
        this.titleResId = titleResId;
        this.filesCount = filesCount;
    }

    @Override
    public String create(Context context) {
        // The resource is looked up at call time, so the title follows the current locale of the
        // context passed in.
        return String.format(context.getString(titleResId), this.filesCount);
    }

}
