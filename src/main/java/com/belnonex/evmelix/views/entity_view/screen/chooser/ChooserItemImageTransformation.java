/*
 * Maps each chooser item type to the drawable resource id of its icon; both current types share
 * the same folder icon.
 */
package com.belnonex.evmelix.views.entity_view.screen.chooser;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;

import java.util.EnumMap;
import java.util.Map;

public class ChooserItemImageTransformation implements Transformation<ChooserItemType, Integer> {
    private static final Map<ChooserItemType, Integer> imagesResourcesIds = new EnumMap<ChooserItemType, Integer>(ChooserItemType.class) {
        {
            put(ChooserItemType.TEAM_FOLDERS, R.drawable.folder_icon);
            put(ChooserItemType.MY_FILES, R.drawable.folder_icon);
        }
    };

    @Override
    public Integer transform(ChooserItemType item) {
        Integer res = imagesResourcesIds.get(item);
        // A null item or an unmapped type gives 0 instead of null, so a caller unboxing the result
        // does not throw.
        return res != null ? res : 0;
    }
}
