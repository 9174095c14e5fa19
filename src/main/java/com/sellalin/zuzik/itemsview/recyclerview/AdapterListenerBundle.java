/*
 * Holds one listener of each kind the adapter notifies: clicks, long clicks, selection and
 * unselection, item appear and disappear, view prepared, content change and items updated. Every
 * field starts as the matching instance from the null_objects package. All setters except
 * setContentChangeListener swap a null argument for that instance. As a result,
 * ItemsViewPagedListAdapter can call a getter's result directly, with no null check, in
 * onBindViewHolder, onViewRecycled, selectAll and its list callbacks.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ContentChangeListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemAppearListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemClickListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemDisappearListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemLongClickListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectedListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemUnselectedListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewPreparedListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemsUpdatedListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullContentChangeListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullItemAppearListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullItemClickListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullItemDisappearListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullItemLongClickListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullItemSelectedListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullItemUnselectedListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullItemViewPreparedListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullItemsUpdatedListener;

public class AdapterListenerBundle<Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> {

    /**
     * Each default is assigned when the bundle is constructed, so every listener getter is usable
     * before any setter has been called.
     */
    private ItemClickListener<Item> itemClickListener = NullItemClickListener.getInstance();
    private ItemLongClickListener<Item> itemLongClickListener = NullItemLongClickListener.getInstance();
    private ItemSelectedListener<Item> itemSelectedListener = NullItemSelectedListener.getInstance();
    private ItemUnselectedListener<Item> itemUnselectedListener = NullItemUnselectedListener.getInstance();
    private ItemAppearListener<Item, ExternalResource> itemAppearListener = NullItemAppearListener.getInstance();
    private ItemDisappearListener<Item, ExternalResource> itemDisappearListener = NullItemDisappearListener.getInstance();
    /**
     * The shared instance is cast first to the raw ItemViewPreparedListener type and then to the
     * parameterized one; this unchecked double cast lets one default fit any Item,
     * ExternalResource and V.
     */
    private ItemViewPreparedListener<Item, ExternalResource, V> itemViewPreparedListener = (ItemViewPreparedListener<Item, ExternalResource, V>) (ItemViewPreparedListener) NullItemViewPreparedListener.getInstance();
    private ContentChangeListener contentChangeListener = NullContentChangeListener.INSTANCE;
    private ItemsUpdatedListener<Item> itemsUpdatedListener = NullItemsUpdatedListener.getInstance();

    public ItemClickListener<Item> getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Passing null restores the default instead of storing null; the same rule holds for every
     * setter in this class except setContentChangeListener.
     */
    public void setItemClickListener(ItemClickListener<Item> itemClickListener) {
        this.itemClickListener = itemClickListener == null ? NullItemClickListener.getInstance() : itemClickListener;
    }

    public ItemLongClickListener<Item> getItemLongClickListener() {
        return itemLongClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener<Item> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener == null ? NullItemLongClickListener.getInstance() : itemLongClickListener;
    }

    public ItemSelectedListener<Item> getItemSelectedListener() {
        return itemSelectedListener;
    }

    /**
     * Besides per-item onItemSelected calls, this listener gets onAllItemsSelected from the
     * adapter's selectAll, but only while select mode is active.
     */
    public void setItemSelectedListener(ItemSelectedListener<Item> itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener == null ? NullItemSelectedListener.getInstance() : itemSelectedListener;
    }

    public ItemUnselectedListener<Item> getItemUnselectedListener() {
        return itemUnselectedListener;
    }

    public void setItemUnselectedListener(ItemUnselectedListener<Item> itemUnselectedListener) {
        this.itemUnselectedListener = itemUnselectedListener == null ? NullItemUnselectedListener.getInstance() : itemUnselectedListener;
    }

    public ItemAppearListener<Item, ExternalResource> getItemAppearListener() {
        return itemAppearListener;
    }

    /**
     * The appear listener fires on every bind, so a view rebound for another item reports again;
     * the disappear listener fires from onViewRecycled only for views whose getEntity is non-null.
     */
    public void setItemAppearListener(ItemAppearListener<Item, ExternalResource> itemAppearListener) {
        this.itemAppearListener = itemAppearListener == null ? NullItemAppearListener.getInstance() : itemAppearListener;
    }

    public ItemDisappearListener<Item, ExternalResource> getItemDisappearListener() {
        return itemDisappearListener;
    }

    public void setItemDisappearListener(ItemDisappearListener<Item, ExternalResource> itemDisappearListener) {
        this.itemDisappearListener = itemDisappearListener == null ? NullItemDisappearListener.getInstance() : itemDisappearListener;
    }

    public ItemViewPreparedListener<Item, ExternalResource, V> getItemViewPreparedListener() {
        return itemViewPreparedListener;
    }

    /**
     * The adapter calls this listener right after the appear listener on each bind, once display
     * has been given the item's wrapper and the click listeners are attached.
     */
    public void setItemViewPreparedListener(ItemViewPreparedListener<Item, ExternalResource, V> itemViewPreparedListener) {
        this.itemViewPreparedListener = itemViewPreparedListener == null ? NullItemViewPreparedListener.getInstance() : itemViewPreparedListener;
    }

    /**
     * Stored as given, with no null substitution; the adapter calls contentChanged on it each time
     * a list from the data source has been committed by submitList.
     */
    public void setContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    public ContentChangeListener getContentChangeListener() {
        return contentChangeListener;
    }

    public ItemsUpdatedListener<Item> getItemsUpdatedListener() {
        return itemsUpdatedListener;
    }

    /**
     * Receives onItemsUpdated from the adapter's onCurrentListChanged with a copy of the new list,
     * or an empty list when the list is cleared.
     */
    public void setItemsUpdatedListener(ItemsUpdatedListener<Item> itemsUpdatedListener) {
        this.itemsUpdatedListener = itemsUpdatedListener == null ? NullItemsUpdatedListener.getInstance() : itemsUpdatedListener;
    }
}
