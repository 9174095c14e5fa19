/*
 * ArrayAdapter for radio items that can find the position of the first item with a given type.
 */
package com.belnonex.evmelix.core.dialogs.stylized.sort;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

public abstract class BaseRadioAdapter<ItemType, Item extends BaseRadioItem<ItemType>> extends ArrayAdapter<Item> {

    public BaseRadioAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<Item> objects) {
        super(context, resource, objects);
    }

    public int getItemPositionByType(ItemType type) {
        for (int i = 0; i < getCount(); i++) {
            // Uses reference equality, so it matches enum constants or the same instance; returns
            // -1 if nothing matches or the adapter is empty.
            if(getItem(i).getType() == type)
                return i;
        }
        return -1;
    }

}
