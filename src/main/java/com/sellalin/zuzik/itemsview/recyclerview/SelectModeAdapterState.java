/*
 * Select-mode behaviour: taps and long presses toggle selection when the availability rule allows
 * it. Otherwise they go through as plain clicks. Each change marks wrappers and then rebinds the
 * affected rows.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;

public class SelectModeAdapterState<Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> implements AdapterState<Item> {

  private final AdapterStateContext<Item, ExternalResource, V> adapterStateContext;

  public SelectModeAdapterState(AdapterStateContext<Item, ExternalResource, V> adapterStateContext) {
    this.adapterStateContext = adapterStateContext;
  }

  private SelectStateBundle<Item> getSelectStateBundle() {
    return adapterStateContext.getSelectStateBundle();
  }

  @Override
  public void applyStrategy() {
    // Entering select mode always starts with nothing selected.
    for (ItemWrapper<Item> wrapper : getSelectStateBundle().getItemWrappers()) {
      wrapper.setSelectMode(true);
      wrapper.setSelected(false);
    }

    notifyAllItemsChanged();
  }

  @Override
  public void select(Item item) {
    final ItemWrapper<Item> wrapper = getSelectStateBundle().findWrapper(item);
    if (wrapper != null) {
      wrapper.setSelected(true);
    }

    // The bundle's index order can differ from the adapter's list order, so all rows are rebound.
    notifyAllItemsChanged();
  }

  @Override
  public void selectAll() {
    for (ItemWrapper<Item> wrapper : getSelectStateBundle().getItemWrappers()) {
      wrapper.setSelected(true);
    }

    notifyAllItemsChanged();
  }

  @Override
  public void unselectAll() {
    for (ItemWrapper<Item> wrapper : getSelectStateBundle().getItemWrappers()) {
      wrapper.setSelected(false);
    }

    notifyAllItemsChanged();
  }

  @Override
  public void onItemLongClick(ItemWrapper<Item> itemWrapper, int position) {
    // In select mode a long press acts exactly like a tap.
    handleItemClick(itemWrapper, position);
  }

  @Override
  public void onItemClick(ItemWrapper<Item> itemWrapper, int position) {
    handleItemClick(itemWrapper, position);
  }

  private void notifyAllItemsChanged() {
    adapterStateContext.notifyItemRangeChanged(0, getSelectStateBundle().getItemWrappers().size());
  }

  private void handleItemClick(ItemWrapper<Item> itemWrapper, int position) {
    // Example: an item the rule rejects is not toggled and is reported to the click listener as a
    // plain tap.
    if (adapterStateContext.getItemSelectionAvailability().available(itemWrapper.getItem())) {
      final ItemWrapper<Item> view = adapterStateContext.getSelectStateBundle().findWrapper(itemWrapper.getItem());
      view.toggleSelection();

      // Only the tapped row is rebound, and the listeners are then told the new selected state
      // after the toggle.
      adapterStateContext.notifyItemChanged(position);

      adapterStateContext.notifyItemSelectStatusListeners(view.getItem(), view.isSelected());
    } else {
      adapterStateContext.getAdapterListenerBundle().getItemClickListener().onItemClicked(itemWrapper.getItem());
    }
  }

  @Override
  public void validateSelectionInItemWrappers() {
    // Keeps any existing selection and only turns the select flag on for wrappers that were newly
    // created by a reload.
    for (ItemWrapper<Item> wrapper : getSelectStateBundle().getItemWrappers()) {
      wrapper.setSelectMode(true);
    }
  }

  @Override
  public boolean isSelectMode() {
    return true;
  }
}
