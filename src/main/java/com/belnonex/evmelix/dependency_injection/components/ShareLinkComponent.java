/*
 * Lists the share-link classes that are injected from an already-built instance: the link password
 * dialog, a list item for a shared link, the share screen and its event tracker, a share bottom
 * sheet and the link edit dialog. Java picks the overload from the argument's declared type at
 * compile time.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.dialogs.wrappers.ShareLinkPasswordDialogWrapper;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListShareLinkEntityItemView;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareEntityViewEventTracker;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesView;
import com.belnonex.evmelix.views.share.file.ShareFileBottomSheetWrapper;
import com.belnonex.evmelix.views.share_edit.EditShareLinkDialogView;

public interface ShareLinkComponent {
    void inject(ShareLinkPasswordDialogWrapper object);

    void inject(EvmeLixListShareLinkEntityItemView object);

    void inject(ShareEntityViewEventTracker object);

    void inject(ShareFilesView object);

    void inject(ShareFileBottomSheetWrapper object);

    void inject(EditShareLinkDialogView object);
}
