/*
 * Produces the title for the share files screen by reading the share_files string resource from
 * the context.
 */
package com.belnonex.evmelix.views.entity_view.title_factory;

import android.content.Context;

import com.belnonex.evmelix.R;

public class EvmeLixShareFilesViewTitleFactory implements TitleFactory {

    @Override
    public String create(Context context) {
        return context.getString(R.string.share_files);
    }
}
