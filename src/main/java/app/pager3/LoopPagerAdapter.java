package app.pager3;

import app.pager2.FragmentFactory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter backed by an {@link app.pager2.FragmentFactory} which returns
 * fragments for the set of items plus first and last "sentinel" items that correspond to the last
 * item and first item, respectively
 */
public class LoopPagerAdapter extends BasePagerAdapter {
    private final FragmentFactory itemSource;

    public LoopPagerAdapter(FragmentManager fm, FragmentFactory pagerFactory) {
        super(fm);
        this.itemSource = pagerFactory;
    }

    /**
     * Adds sentinel items for looping to a copy of the given items.
     *
     * @return the given items plus a frontmost item representing the last item in the list and a
     * backmost item represent the first item in the list (in that order)
     */
    private List addLoopSentinels(List items) {
        // Requires at least one item. setItems only calls this with more than one.
        items = new ArrayList(items);
        // For [A, B, C] this yields [C, A, B, C, A]. After the insert at 0, index 1 holds the
        // original first item.
        items.add(0, items.get(items.size() - 1));
        items.add(items.get(1));
        return items;
    }

    /**
     * Inverse of addLoopSentinels, so it needs at least two entries.
     */
    private List stripLoopSentinels(List items) {
        items = new ArrayList(items);
        items.remove(0); // front sentinel
        items.remove(items.size() - 1); // back sentinel
        return items;
    }

    @Override
    public Fragment getItem(int index) {
        return itemSource.createFragment(items.get(index));
    }

    @Override
    public void setItems(List items) {
        super.items = new ArrayList<>(items);
        // A single item or an empty list gets no sentinels and is paged as is.
        if (items.size() > 1) {
            super.items = addLoopSentinels(super.items);
        }
        notifyDataSetChanged();
    }

    @Override
    protected Object itemForPosition(int position) {
        // n is the count without sentinels. For [A, B, C], position 0 gives C, 4 gives A, and 2
        // gives B.
        if (position == 0) {
            return getItems().get(getItems().size() - 1);
        } else if (position == getItems().size() + 1) {
            return getItems().get(0);
        } else {
            return getItems().get(position - 1);
        }
    }

    @Override
    public List getItems() {
        // Returns a fresh copy without sentinels when there is more than one item, so edits to the
        // result do not change the adapter.
        return items.size() > 1 ? stripLoopSentinels(items) : items;
    }

    @Override
    public int indexOfItem(Object itemToFind) {
        List items = new ArrayList<>(this.items);
        if (items.size() > 1) {
            int index = stripLoopSentinels(items).indexOf(itemToFind);
            // The +1 turns an index in the real items into an adapter position. For [A, B, C], B
            // maps to 2. The first equal item wins.
            return index != -1 ? index + 1 : index;
        } else {
            return items.indexOf(itemToFind);
        }
    }
}
