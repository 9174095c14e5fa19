/*
 * Pager adapter with one fragment per list item, each created through the FragmentFactory.
 * Positions map straight onto list indexes, so getItem, itemForPosition and indexOfItem share one
 * indexing, and the base class uses that key to track fragments.
 */
package app.pager3;

import app.pager2.FragmentFactory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * A pager adapter backed by an {@link app.pager2.FragmentFactory}.
 */
public class ListPagerAdapter extends BasePagerAdapter {
    private final FragmentFactory itemSource;

    public ListPagerAdapter(FragmentManager fm, FragmentFactory itemSource) {
        super(fm);
        this.itemSource = itemSource;
    }

    /**
     * Creates the fragment for the item at the given position.
     */
    @Override
    public Fragment getItem(int position) {
        return itemSource.createFragment(items.get(position));
    }

    @Override
    public void setItems(List items) {
        // Keeps the caller's list itself and does not notify, so later changes to that list change
        // the page count, and the caller must call notifyDataSetChanged.
        super.items = items;
    }

    @Override
    protected Object itemForPosition(int position) {
        return items.get(position);
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public int indexOfItem(Object itemToFind) {
        return getItems().indexOf(itemToFind);
    }
}
