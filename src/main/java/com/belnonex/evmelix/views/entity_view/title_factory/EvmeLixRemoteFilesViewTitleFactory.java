/*
 * Produces the title for the remote files list by reading the all_files string resource from the
 * context.
 */
package com.belnonex.evmelix.views.entity_view.title_factory;

import android.content.Context;

import com.belnonex.evmelix.R;

public class EvmeLixRemoteFilesViewTitleFactory implements TitleFactory {

    @Override
    public String create(Context context) {
        return context.getString(R.string.all_files);
    }
}
