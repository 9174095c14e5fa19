/*
 * Maps each chooser item type to the string resource id of its label; for example, MY_FILES maps
 * to all_files.
 */
package com.belnonex.evmelix.views.entity_view.screen.chooser;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;

import java.util.EnumMap;
import java.util.Map;

public class ChooserItemTextTransformation implements Transformation<ChooserItemType, Integer> {
    private static final Map<ChooserItemType, Integer> textsResourcesIds = new EnumMap<ChooserItemType, Integer>(ChooserItemType.class) {
        {
            put(ChooserItemType.MY_FILES, R.string.all_files);
            put(ChooserItemType.TEAM_FOLDERS, R.string.team_folders_title);
        }
    };

    @Override
    public Integer transform(ChooserItemType item) {
        Integer res = textsResourcesIds.get(item);
        // A null item or an unmapped type returns 0 rather than null, so unboxing the result by a
        // caller cannot fail here.
        return res != null ? res : 0;
    }
}
