/*
 * Callback receiving the dialog and the type of the clicked radio item.
 */
package com.belnonex.evmelix.core.dialogs.stylized.sort;

import android.app.Dialog;

public interface RadioItemClickListener<ItemType> {

    void onItemClick(Dialog dialog, ItemType itemType);

}
