/*
 * RecyclerView adapter that shows a list of NavigationItem rows: onCreateViewHolder wraps a new
 * NavigationItemView in a NavigationViewHolder, and binding fetches the item at the position and
 * hands it, with the listener current at bind time, to the holder.
 */
package backup.ui;

import app.navigation.NavigationItem;
import app.navigation.NavigationItemSelectedListener;
import app.navigation.NavigationItemView;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.navigation.holder.NavigationViewHolder;

public class NavigationItemsAdapter extends RecyclerView.Adapter
{
    protected final List items;
    protected NavigationItemSelectedListener listener;

    public NavigationItemsAdapter(List list)
    {
        // The list is kept by reference, so getItems and subclasses share the caller's list.
        items = list;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder t, int i)
    {
        NavigationViewHolder vh = (NavigationViewHolder)t;
        bindItem(vh, i);
    }

    public List getItems()
    {
        return items;
    }

    public void bindItem(NavigationViewHolder holder, int i)
    {
        // Elements must be NavigationItem; any other type throws ClassCastException.
        NavigationItem item = (NavigationItem) items.get(i);
        holder.bind(item, listener);
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View item = new NavigationItemView(viewGroup.getContext());
        // Width -1 is MATCH_PARENT; height is the dimension resource rounded to whole pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, Math.round(viewGroup.getResources().getDimension(2131166538)));
        item.setLayoutParams(params);

        return new NavigationViewHolder(item);
    }

    public void setListener(NavigationItemSelectedListener listener2)
    {
        listener = listener2;
    }
}
