/*
 * Callback that receives the dialog and the type chosen in it.
 */
package sort;

import android.app.Dialog;

public interface SortListener
{
    void onSortSelected(Dialog dialog, Object type);
}
