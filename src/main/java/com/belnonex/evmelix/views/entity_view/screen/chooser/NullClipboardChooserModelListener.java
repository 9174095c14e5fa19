/*
 * No-op listener singleton that ClipboardChooserModel falls back on, letting the model invoke its
 * callbacks without null checks.
 */
package com.belnonex.evmelix.views.entity_view.screen.chooser;

import java.util.List;

public class NullClipboardChooserModelListener implements RemotePickerChooser.Model.Listener {
    public static final RemotePickerChooser.Model.Listener INSTANCE = new NullClipboardChooserModelListener();

    /**
     * A private constructor keeps INSTANCE the only instance.
     */
    private NullClipboardChooserModelListener() {
    }

    @Override
    public void onStartLoadingItems() {
        //do nothing
    }

    @Override
    public void onCompleteLoadingItems(List<ChooserItemType> items) {
        //do nothing
    }
}
