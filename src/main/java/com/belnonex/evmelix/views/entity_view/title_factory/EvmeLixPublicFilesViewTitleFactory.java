/*
 * Produces the title for this list by reading the team_folders_title string resource from the
 * given context.
 */
package com.belnonex.evmelix.views.entity_view.title_factory;

import android.content.Context;

import com.belnonex.evmelix.R;

public class EvmeLixPublicFilesViewTitleFactory implements TitleFactory {

    @Override
    public String create(Context context) {
        return context.getString(R.string.team_folders_title);
    }
}
