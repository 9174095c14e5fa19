/*
 * Item in a radio list, identified by the type value it returns.
 */
package com.belnonex.evmelix.core.dialogs.stylized.sort;

public interface BaseRadioItem<ItemType> {

    ItemType getType();

}
