/*
 * Produces the favourites screen title by reading the favorites_title string resource from the
 * given context.
 */
package com.belnonex.evmelix.views.entity_view.title_factory;

import android.content.Context;

import com.belnonex.evmelix.R;

public class EvmeLixFavouriteFilesViewTitleFactory implements TitleFactory {

    @Override
    public String create(Context context) {
        return context.getString(R.string.favorites_title);
    }
}
