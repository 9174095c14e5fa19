/*
 * Contract for the chooser screen. A model loads items and reports start and completion through
 * its listener. A presenter reacts to view lifecycle and clicks, and a view shows items and
 * progress and closes with or without a chosen type.
 */
package com.belnonex.evmelix.views.entity_view.screen.chooser;

import java.util.List;

public interface RemotePickerChooser {

    interface Model {

        void loadChooserItems();

        void setListener(Listener listener);

        interface Listener {

            void onStartLoadingItems();

            void onCompleteLoadingItems(List<ChooserItemType> items);
        }
    }

    interface Presenter {

        void onViewCreated();

        void onViewDestroyed();

        void onCloseClicked();

        void onItemClicked(ChooserItemType type);

    }

    interface View {

        void setChooseItems(List<ChooserItemType> items);

        void closeViewWithoutResult();

        void closeViewWithResult(ChooserItemType chooserItemType);

        void showProgress();

        void hideProgress();
    }
}
