/*
 * Builds the ordered list of main menu entries for the navigation panel. Each create call returns
 * a new list: files first, then team folders only when the injected team-folder availability
 * reports available, then share, favorites, settings and help. Each entry carries its menu id, two
 * icon resources and a title resource, and the last two entries pass an additional true argument.
 */
package com.belnonex.evmelix.views.navigationpanel;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelItemsFactory;
import com.belnonex.evmelix.manager.permission.Teamfolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NavigationPanelItemsFactoryImpl implements NavigationPanelItemsFactory {

    @NonNull
    private final Availability teamfolderAvailability;


    @Inject
    public NavigationPanelItemsFactoryImpl(@Teamfolder @NonNull final Availability teamfolderAvailability) {
        this.teamfolderAvailability = teamfolderAvailability;
    }

    @Override
    @NonNull
    public List<NavigationPanelItem> create() {
        // A new list is built on each call, so a caller can modify its list without affecting any
        // other caller.
        List<NavigationPanelItem> navigationPanelItems = new ArrayList<>();
        navigationPanelItems.add(new NavigationPanelItem(MainMenuItems.FILES,
                R.drawable.ic_navigation_files_black,
                R.drawable.ic_navigation_files_white,
                R.string.all_files));
        // Availability is checked on every call, so the list has six entries while team folders
        // are available and five otherwise.
        if (this.teamfolderAvailability.available()) {
            navigationPanelItems.add(new NavigationPanelItem(MainMenuItems.TEAM_FOLDER,
                    R.drawable.ic_navigation_publicfiles_black,
                    R.drawable.ic_navigation_publicfiles_white,
                    R.string.team_folders_title));
        }
        navigationPanelItems.add(new NavigationPanelItem(MainMenuItems.SHARE,
                R.drawable.ic_navigation_share_black,
                R.drawable.ic_navigation_share_white,
                R.string.share_files));
        navigationPanelItems.add(new NavigationPanelItem(MainMenuItems.FAVORITES,
                R.drawable.ic_navigation_offline_black,
                R.drawable.ic_navigation_offline_white,
                R.string.favorites_title));
        navigationPanelItems.add(new NavigationPanelItem(MainMenuItems.SETTINGS,
                R.drawable.ic_navigation_settings_black,
                R.drawable.ic_navigation_settings_white,
                R.string.settings, true));
        navigationPanelItems.add(new NavigationPanelItem(MainMenuItems.HELP_AND_FEEDBACK,
                R.drawable.ic_help_black_18dp,
                R.drawable.ic_help_white_18dp,
                R.string.help_and_feedback, true));

        return navigationPanelItems;
    }
}
