package policy;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityView;

/**
 * Decides, after an item leaves the selection, whether the list leaves select mode.
 */
public interface SelectModeExitPolicy {
    boolean shouldCloseSelectMode(EntityView entityView);
}
