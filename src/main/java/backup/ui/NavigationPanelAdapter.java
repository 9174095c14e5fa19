/*
 * Extends the section adapter so that its section rows show storage entries: upload, then backup
 * when enabled, then quota. Section rows take their entry by section index and their views from a
 * view factory, while ordinary rows go to the wrapped items adapter. updateSelection marks
 * whichever storage entry matches a menu item.
 */
package backup.ui;

import app.navigation.NavigationItem;
import app.navigation.NavigationItemFactory;
import app.navigation.NavigationViewFactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.menu.MainMenuItem;
import app.navigation.holder.NavigationViewHolder;

public class NavigationPanelAdapter extends backup.ui.SectionAdapter
{
    private final NavigationItemFactory itemFactory;
    private final NavigationViewFactory viewFactory;
    private final boolean backupEnabled;
    private final List storageItems = new ArrayList();

    public NavigationPanelAdapter(Context context, NavigationItemsAdapter itemsAdapter, boolean z)
    {
        // Layout id 0 is passed up; section rows of the three storage types get their views from
        // viewFactory instead.
        super(0, itemsAdapter);
        itemFactory = new NavigationItemFactory(context);
        viewFactory = new NavigationViewFactory(context);
        backupEnabled = z;
        // Runs after backupEnabled is assigned, because whether the backup entry is added depends
        // on it.
        addStorageItems();
    }

    private void addStorageItems()
    {
        storageItems.add(itemFactory.createPanelItem(NavigationItemType.UPLOAD.getTypeCode()));
        if(backupEnabled)
        {
            storageItems.add(itemFactory.createPanelItem(NavigationItemType.BACKUP.getTypeCode()));
        }
        storageItems.add(itemFactory.createPanelItem(NavigationItemType.QUOTA.getTypeCode()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder t, int i)
    {
        bindItem((NavigationViewHolder)t, i);
    }

    @Override
    public List getItems()
    {
        List list = new ArrayList();
        // A fresh list each call: wrapped items first, then storage entries, so edits to the
        // result change neither source.
        list.addAll(super.getItems());
        if(!storageItems.isEmpty())
        {
            list.addAll(storageItems);
        }
        return list;
    }

    @Override
    public void bindItem(NavigationViewHolder holder, int i)
    {
        if(isSectionPosition(i))
        {
            // The k-th section uses the k-th storage entry; with backup enabled and sections at
            // positions 2 and 5, position 5 has index 1 and binds the backup entry.
            NavigationItem panelItem = (NavigationItem)storageItems.get(sections.indexOfKey(i));
            holder.bind(panelItem, listener);
            return;
        }
        super.bindItem(holder, i);
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Codes 1001 to 1003 use viewFactory; every other code, DEFAULT included, goes straight to
        // the wrapped adapter.
        if((i == NavigationItemType.QUOTA.getTypeCode()) || (i == NavigationItemType.UPLOAD.getTypeCode()) || (i == NavigationItemType.BACKUP.getTypeCode()))
        {
            View view = viewFactory.createView(i);
            return new NavigationViewHolder(view);
        }
        return wrapped.onCreateViewHolder(viewGroup, i);
    }

    public void updateSelection(MainMenuItem MainMenuItem)
    {
        Iterator iterator = storageItems.iterator();
        while(iterator.hasNext())
        {
            NavigationItem NavigationItem = (NavigationItem)iterator.next();
            boolean z = false;
            if(NavigationItem.getType() == MainMenuItem)
            {
                z = true;
            }
            NavigationItem.setSelected(z);
        }
    }
}
