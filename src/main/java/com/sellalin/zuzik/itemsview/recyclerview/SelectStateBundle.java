/*
 * Maps each item to a wrapper that carries its selection state, keyed by the item's equals and
 * hashCode. Wrappers are reused through copyWithNewItem when an equal item, or one the differ
 * calls the same, arrives again. List results follow the map's iteration order, not the order
 * items were given.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SelectStateBundle<T> {
  /**
   * A ConcurrentHashMap rejects null keys, so null items must not reach put.
   */
  private Map<T, ItemWrapper<T>> itemWrappersHashMap = new ConcurrentHashMap<>();

  public void setItems(List<T> items) {
    final Map<T, ItemWrapper<T>> newMap = new ConcurrentHashMap<>();
    // Works on a copy of the list and builds a new map, then swaps it in as one reference. Items
    // missing from the new list lose their wrappers, and equal duplicates collapse into one entry.
    for (T item : new ArrayList<>(items)) {
      final ItemWrapper<T> wrapper = findWrapper(item);
      newMap.put(item, wrapper != null ? wrapper.copyWithNewItem(item) : new ItemWrapper<T>(item));
    }

    itemWrappersHashMap = newMap;
  }

  public void addItem(T item) {
    if (item == null) return;

    final ItemWrapper<T> wrapper = itemWrappersHashMap.get(item);
    itemWrappersHashMap.put(item, wrapper != null ? wrapper.copyWithNewItem(item) : new ItemWrapper<>(item));
  }

  public void addItem(DiffUtil.ItemCallback<T> differ, T item) {
    if (item == null) {
      return;
    }

    ItemWrapper<T> wrapper = itemWrappersHashMap.get(item);
    // With no equal key, the first wrapper whose item the differ calls the same is moved to the
    // new key. Example: an item with the same id but changed fields. Removing while iterating is
    // allowed on a ConcurrentHashMap, and the loop stops at once.
    if (wrapper == null && differ != null) {
      for (ItemWrapper<T> wrapper1 : itemWrappersHashMap.values()) {
        if (differ.areItemsTheSame(wrapper1.getItem(), item)) {
          itemWrappersHashMap.remove(wrapper1.getItem());
          wrapper = wrapper1;
          break;
        }
      }
    }
    itemWrappersHashMap.put(item, wrapper != null ? wrapper.copyWithNewItem(item) : new ItemWrapper<>(item));
  }

  public List<T> getItems() {
    return mapToItems(itemWrappersHashMap.values());
  }

  public List<ItemWrapper<T>> getItemWrappers() {
    return new ArrayList<>(itemWrappersHashMap.values());
  }

  public List<T> selectedItems() {
    return mapToItems(getSelectedWrappers());
  }

  private List<T> mapToItems(Collection<ItemWrapper<T>> collection) {
    List<T> items = new ArrayList<>();
    for (ItemWrapper<T> wrapper : collection) {
      items.add(wrapper.getItem());
    }

    return items;
  }

  public ItemWrapper<T> findWrapper(T item) {
    return itemWrappersHashMap.get(item);
  }

  private List<ItemWrapper<T>> getSelectedWrappers() {
    final List<ItemWrapper<T>> list = new ArrayList<>();
    for (ItemWrapper<T> wrapper : itemWrappersHashMap.values()) {
      if (wrapper.isSelected()) {
        list.add(wrapper);
      }
    }

    return list;
  }

  /**
   * The index follows the map's iteration order and can differ from the adapter's list index.
   */
  public int getItemIndex(T item) {
    return mapToItems(itemWrappersHashMap.values()).indexOf(item);
  }

  public void clear() {
    itemWrappersHashMap.clear();
  }
}
