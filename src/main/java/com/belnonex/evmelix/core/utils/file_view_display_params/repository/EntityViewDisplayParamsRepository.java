package com.belnonex.evmelix.core.utils.file_view_display_params.repository;

import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;

/**
 * Stores the layout and sort order of a file list screen. The rewritten screens and the account
 * switch read it as app.di.AppComponent (getSettings/clear).
 */
public interface EntityViewDisplayParamsRepository extends app.di.AppComponent {
    void save(EntityViewDisplayParams entityViewDisplayParams);

    EntityViewDisplayParams load();

    /**
     * Forgets the saved params, so the next load gives the default.
     */
    void clear();

    /**
     * The saved params as the rewritten screens read them: the same sort order (by its stored
     * number) and the same layout.
     */
    @Override
    default display.DisplayParams getSettings() {
        EntityViewDisplayParams params = load();
        return new display.DisplayParams(app.sort.SortType.fromValue(params.getSortType().getNumber()),
                app.layout2.ViewMode.valueOf(params.getDisplayMode().name()));
    }
}
