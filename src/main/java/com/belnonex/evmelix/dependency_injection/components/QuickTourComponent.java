/*
 * Injects the quick tour loading listener and folder view, which must make that call before using
 * any injected member.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView;

public interface QuickTourComponent {

    void inject(QuickTourLoadingListener quickTourLoadingListener);

    void inject(QuickTourFolderView quickTourFolderView);
}
