/*
 * ItemSelectionAvailability that permits selecting every object, null included, without looking at
 * it.
 */
package com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;

public class AllAvailableItemSelectionAvailability<T> implements ItemSelectionAvailability<T> {

    /**
     * A single shared raw instance; getInstance returns it under any T, which works because
     * available ignores obj.
     */
    private static final AllAvailableItemSelectionAvailability INSTANCE = new AllAvailableItemSelectionAvailability();

    public static <T> AllAvailableItemSelectionAvailability<T> getInstance() {
        return INSTANCE;
    }

    private AllAvailableItemSelectionAvailability() {}

    @Override
    public boolean available(T obj) {
        return true;
    }
}
