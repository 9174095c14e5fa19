/*
 * Links the chooser view to its model. The presenter registers its listener on construction,
 * starts a load when the view is created and detaches when it is destroyed. A load start shows
 * progress, and completion sets the items before hiding progress.
 */
package com.belnonex.evmelix.views.entity_view.screen.chooser;

import java.util.List;

public class RemotePickerChooserPresenter implements RemotePickerChooser.Presenter {

    private final RemotePickerChooser.View view;
    private final RemotePickerChooser.Model model;

    private final RemotePickerChooser.Model.Listener listener = new RemotePickerChooser.Model.Listener() {
        @Override
        public void onStartLoadingItems() {
            view.showProgress();
        }

        @Override
        public void onCompleteLoadingItems(List<ChooserItemType> items) {
            view.setChooseItems(items);
            view.hideProgress();
        }
    };

    public RemotePickerChooserPresenter(RemotePickerChooser.View view, RemotePickerChooser.Model model) {
        this.view = view != null ? view : new NullPickerChooserView();
        // The model must be non-null, since it is dereferenced on the next line.
        this.model = model;
        model.setListener(listener);
    }

    @Override
    public void onViewCreated() {
        model.loadChooserItems();
    }

    @Override
    public void onViewDestroyed() {
        // With ClipboardChooserModel, null restores its no-op listener, so a load finishing after
        // destruction never reaches this view.
        model.setListener(null);
    }

    @Override
    public void onCloseClicked() {
        this.view.closeViewWithoutResult();
    }

    @Override
    public void onItemClicked(ChooserItemType type) {
        this.view.closeViewWithResult(type);
    }
}
