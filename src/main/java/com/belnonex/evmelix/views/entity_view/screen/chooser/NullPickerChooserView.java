/*
 * View whose methods all ignore their calls. The presenter uses it in place of a null view, so
 * model callbacks and click handlers can run unchecked.
 */
package com.belnonex.evmelix.views.entity_view.screen.chooser;

import java.util.List;

public class NullPickerChooserView implements RemotePickerChooser.View {

    @Override
    public void setChooseItems(List<ChooserItemType> items) {
        //do nothing
    }

    @Override
    public void closeViewWithoutResult() {
        //do nothing
    }

    @Override
    public void closeViewWithResult(ChooserItemType chooserItemType) {
        //do nothing
    }

    @Override
    public void showProgress() {
        //do nothing
    }

    @Override
    public void hideProgress() {
        //do nothing
    }
}
