/*
 * Favorites variant of the select-mode action-bar controller. It keeps the activity as a Context
 * and builds the bar configuration from the favorites strategy, using the selection, the total
 * count and a large-screen check.
 */
package com.belnonex.evmelix.activity.selectmode.controllers;

import android.content.Context;

import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.ScreenConfiguration;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;

import java.util.List;

public class FavoritesSelectModeCABController extends BaseCABController {

    private final Context context;

    public FavoritesSelectModeCABController(BaseSpyableActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    public ICABConfigurationStrategy getCABConfiguration(List<FileInfo> files, int totalFilesCount) {
        // A new ScreenConfiguration is made on every call, so the large-screen flag is worked out
        // each time rather than cached at construction.
        return CABConfigurationStrategy.createSelectModeFavoritesConfigurationStrategy(files, totalFilesCount, new ScreenConfiguration().large(context));
    }
}
