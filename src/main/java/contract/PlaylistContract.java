package contract;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

/**
 * The player's item list presenter: takes the list view and hands a chosen item back to the model.
 */
public interface PlaylistContract extends MultiplePlayer.BasePresenter {
    void submitItems(Object ids);

    void setListView(PlaylistView view);
}
