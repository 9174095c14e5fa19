package app.pager3;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for {@link FragmentStatePagerAdapter}s whose fragments are created for a list of items, used by adapters
 * backed by {@link app.pager2.FragmentFactory}s.
 */
public abstract class BasePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Subclasses replace this list in setItems; getCount() reports its size as the page count.
     */
    protected List items = new ArrayList<>();
    protected Object primaryItem;
    /**
     * Each entry pairs an item key (field first) with the fragment last created for it (field second), kept
     * in creation order.
     */
    protected final List entries = new ArrayList<>();

    /**
     * Package-private, so only the adapters in this package extend it.
     */
    BasePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns the item at the given position of the internal item list.
     *
     * @param position the position of the item to return
     * @return the item stored at the given position
     */
    public Object getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Sets the items for this adapter.
     *
     * @param items the new items
     */
    public abstract void setItems(List items);

    public abstract List getItems();

    protected abstract Object itemForPosition(int position);

    public abstract int indexOfItem(Object item);

    /**
     * Associates the existing entry for the given key with the given fragment. The entry is moved
     * to the end of {@link #entries}.
     *
     * @param object   the fragment to associate with the key
     * @param position the key of the entry
     * @return {@code true} iff an entry for the key was found
     */
    private boolean replaceFragmentForKey(Fragment object, Object position) {
        // Only the first entry with an equal key is moved, so each key keeps at most one entry.
        for (int i = 0; i < entries.size(); i++) {
            Pair entry = (Pair) entries.get(i);
            if (entry.first.equals(position)) {
                Pair entry2 = new Pair(entry.first, object);
                entries.add(entry2); // create a new entry at the end of a queue
                entries.remove(entry); // and remove the old one
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the item whose fragment keeps its position in {@link #getItemPosition(Object)}.
     */
    public void setPrimaryItem(Object primaryItem) {
        this.primaryItem = primaryItem;
    }

    /**
     * The entry for a destroyed fragment is dropped before the base call, so getItemPosition never matches a
     * fragment that is gone.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        for (int i = 0; i < entries.size(); i++) {
            Pair entry = (Pair) entries.get(i);
            if (((Fragment) entry.second).equals(object)) {
                entries.remove(entry);
                break;
            }
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Only the fragment whose key equals primaryItem keeps the base result. Every other fragment,
     * tracked or not, gets -2. With no primary item set, every fragment gets -2.
     */
    @Override
    public int getItemPosition(Object object) {
        for (int i = 0; i < entries.size(); i++) {
            Pair entry = (Pair) entries.get(i);
            if (((Fragment) entry.second).equals(object)) {
                if (primaryItem != null && primaryItem.equals(entry.first)) {
                    return super.getItemPosition(object);
                }
                return -2;
            }
        }
        return -2;
    }

    /**
     * The key comes from itemForPosition rather than the position itself. A loop sentinel and the
     * real page it mirrors therefore share one key, and the entry follows whichever fragment was
     * created last.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Object key = itemForPosition(position);
        if (!replaceFragmentForKey(fragment, key)) {
            entries.add(new Pair(key, fragment));
        }
        return fragment;
    }
}
