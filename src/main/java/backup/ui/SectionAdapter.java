/*
 * Interleaves section rows among the rows of a wrapped adapter. setSections sorts the sections by
 * start and keys each by its adapter position in a SparseArray; every position query checks that
 * array first and otherwise maps the position back to the wrapped adapter through
 * toWrappedPosition. An observer on the wrapped adapter hides all rows while it is empty and
 * forwards each change as a full refresh.
 */
package backup.ui;

import app.navigation.NavigationItemSelectedListener;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Comparator;

import app.navigation.holder.NavigationViewHolder;

public class SectionAdapter extends NavigationItemsAdapter
{
    protected final NavigationItemsAdapter wrapped;
    /**
     * Keys are adapter positions in ascending order, so valueAt walks sections from top to bottom.
     */
    protected final SparseArray sections = new SparseArray();
    protected final int layoutId;
    /**
     * Starts true and is only recomputed on wrapped changes, so an empty wrapped adapter still
     * counts sections until it first notifies.
     */
    private boolean visible = true;
    public static class Section
    {
        final NavigationItemType type;
        final int start;
        /**
         * Adapter position of this section, set by setSections as start plus the number of
         * sections sorted before it.
         */
        int offset;

        public Section(int start2)
        {
            this(start2, NavigationItemType.DEFAULT);
        }

        public Section(int start2, NavigationItemType navigationItemType)
        {
            start = start2;
            type = navigationItemType;
        }
    }

    public SectionAdapter(int layoutId2, NavigationItemsAdapter navigationItemsAdapter)
    {
        // Shares the wrapped adapter's list by reference.
        super(navigationItemsAdapter.getItems());
        layoutId = layoutId2;
        wrapped = navigationItemsAdapter;
        // Every change from the wrapped adapter first recomputes visibility from its count, then
        // notifies this adapter's observers of a full data change.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            @Override
            public void onChanged()
            {
                setVisible(wrapped.getItemCount() > 0);
                SectionAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int i, int i2)
            {
                setVisible(wrapped.getItemCount() > 0);
                SectionAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int i, int i2)
            {
                setVisible(wrapped.getItemCount() > 0);
                SectionAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int i, int i2)
            {
                setVisible(wrapped.getItemCount() > 0);
                SectionAdapter.this.notifyDataSetChanged();
            }
        });
        // Copies the wrapped listener once; setListener keeps both in step afterwards.
        listener = navigationItemsAdapter.listener;
    }

    private void setVisible(boolean value)
    {
        visible = value;
    }

    private int getSectionType(int position)
    {
        // Position must be a section key, otherwise get returns null and this throws; callers
        // check isSectionPosition first.
        return ((Section) sections.get(position)).type.getTypeCode();
    }

    @Override
    public int getItemCount()
    {
        if(visible)
        {
            // For example 5 wrapped items and 2 sections give 7 rows.
            return wrapped.getItemCount() + sections.size();
        }

        return 0;
    }

    @Override
    public long getItemId(int i)
    {
        if(isSectionPosition(i))
        {
            // Section ids count down from Integer.MAX_VALUE by section index, so the second
            // section gets MAX_VALUE - 1.
            return Integer.MAX_VALUE - sections.indexOfKey(i);
        }
        return wrapped.getItemId(toWrappedPosition(i));
    }

    @Override
    public int getItemViewType(int i)
    {
        if(isSectionPosition(i))
        {
            return getSectionType(i);
        }
        return wrapped.getItemViewType(toWrappedPosition(i));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        NavigationViewHolder vh = (NavigationViewHolder) viewHolder;
        bindItem(vh, i);
    }

    @Override
    public void bindItem(NavigationViewHolder holder, int i)
    {
        // Section rows bind nothing here; subclasses bind them.
        if(!isSectionPosition(i))
        {
            wrapped.bindItem(holder, toWrappedPosition(i));
        }
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        if(i == NavigationItemType.DEFAULT.getTypeCode())
        {
            // Inflated without attaching, since RecyclerView adds the view itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
            return new NavigationViewHolder(inflate);
        }

        return wrapped.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public void setListener(NavigationItemSelectedListener navigationItemSelectedListener)
    {
        listener = navigationItemSelectedListener;
        wrapped.setListener(navigationItemSelectedListener);
    }

    public int toWrappedPosition(int i)
    {
        if(isSectionPosition(i))
        {
            return -1;
        }
        int sectionsBeforePosition = 0;
        // Counts sections whose offset is at or before i, stopping at the first one past it.
        // Sections starting at 0 and 3 have offsets 0 and 4, so position 2 maps to 1 and position
        // 5 to 3.
        for(int j = 0; j < sections.size() && ((Section) sections.valueAt(j)).offset <= i; j++)
        {
            sectionsBeforePosition--;
        }
        return i + sectionsBeforePosition;
    }

    public boolean isSectionPosition(int i)
    {
        return sections.get(i) != null;
    }

    public void setSections(Section[] sectionArr)
    {
        sections.clear();
        // Sorts the caller's array in place; the sort is stable, so sections with equal starts
        // keep their order and get consecutive offsets.
        Arrays.sort(sectionArr, new Comparator<Section>() {
            public int compareSections(Section a, Section b) {
                if (a.start == b.start) {
                    return 0;
                }

                return a.start < b.start ? -1 : 1;
            }

            @Override
            public int compare(Section a, Section b) {
                return compareSections(a, b);
            }
        });
        int sectionPosition = 0;
        for (Section section : sectionArr)
        {
            // Starts 3 and 0 sort to 0, 3 and get keys 0 and 4; keys grow strictly, so append
            // always adds at the end.
            int key = section.offset = section.start + sectionPosition;
            sections.append(key, section);
            sectionPosition++;
        }
        notifyDataSetChanged();
    }
}
