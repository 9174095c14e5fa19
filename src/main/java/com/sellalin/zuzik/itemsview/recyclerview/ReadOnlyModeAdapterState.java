/*
 * Read-only behaviour of the adapter: it holds no selection, taps and long presses go straight to
 * the click listeners, and selection calls are ignored.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;

public class ReadOnlyModeAdapterState<Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> implements AdapterState<Item> {

  private final AdapterStateContext<Item, ExternalResource, V> adapterStateContext;

  public ReadOnlyModeAdapterState(AdapterStateContext<Item, ExternalResource, V> adapterStateContext) {
    this.adapterStateContext = adapterStateContext;
  }

  private SelectStateBundle<Item> getSelectStateBundle() {
    return adapterStateContext.getSelectStateBundle();
  }

  @Override
  public void applyStrategy() {
    // Leaving select mode clears both flags on every wrapper and then rebinds as many rows as
    // there are wrappers.
    for (ItemWrapper<Item> wrapper : getSelectStateBundle().getItemWrappers()) {
      wrapper.setSelectMode(false);
      wrapper.setSelected(false);
    }

    adapterStateContext.notifyItemRangeChanged(0, getSelectStateBundle().getItemWrappers().size());
  }

  @Override
  public void select(Item item) {
    // noop
  }

  @Override
  public void selectAll() {
    // noop
  }

  @Override
  public void unselectAll() {
    // noop
  }

  @Override
  public void onItemLongClick(ItemWrapper<Item> itemWrapper, int position) {
    // Resolves the clicked item through the bundle and reports the item held by the current
    // wrapper.
    final Item sourceItem = getSelectStateBundle().findWrapper(itemWrapper.getItem()).getItem();
    adapterStateContext.getAdapterListenerBundle().getItemLongClickListener().onItemLongClicked(sourceItem);
  }

  @Override
  public void onItemClick(ItemWrapper<Item> itemWrapper, int position) {
    adapterStateContext.getAdapterListenerBundle().getItemClickListener().onItemClicked(itemWrapper.getItem());
  }

  @Override
  public void validateSelectionInItemWrappers() {
    // Same reset as applyStrategy but with no notify, because setDataSource rebinds the whole list
    // right after.
    for (ItemWrapper<Item> wrapper : getSelectStateBundle().getItemWrappers()) {
      wrapper.setSelectMode(false);
      wrapper.setSelected(false);
    }
  }

  @Override
  public boolean isSelectMode() {
    return false;
  }
}
