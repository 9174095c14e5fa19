/*
 * ArrayAdapter for Typed items. indexOfType scans linearly, compares types by reference (==), and
 * returns the first match or -1.
 */
package sort;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class TypedListAdapter extends ArrayAdapter
{
    public TypedListAdapter(Context context, int i, List list)
    {
        super(context, i, list);
    }

    public int indexOfType(Object type)
    {
        for (int i = 0; i < getCount(); i++)
        {
            if (((Typed) getItem(i)).getType() == type)
            {
                return i;
            }
        }
        return -1;
    }
}
