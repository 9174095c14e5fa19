/*
 * Navigation panel slice: members injection for the panel view and its backup, upload and quota
 * views, each of which must call its method before reading injected fields.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.views.navigationpanel.NavigationPanelBackupView;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelView;
import com.belnonex.evmelix.views.navigationpanel.QuotaView;
import com.belnonex.evmelix.views.navigationpanel.UploadNavigationPanelItemView;

public interface NavigationPanelComponent {
    void inject(NavigationPanelView navigationPanelView);

    void inject(NavigationPanelBackupView navigationPanelBackupView);

    void inject(UploadNavigationPanelItemView uploadNavigationPanelItemView);

    void inject(QuotaView quotaView);
}
