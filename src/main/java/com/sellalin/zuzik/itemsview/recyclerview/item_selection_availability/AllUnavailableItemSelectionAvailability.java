/*
 * ItemSelectionAvailability that forbids selecting any object, null included, without looking at
 * it.
 */
package com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;

public class AllUnavailableItemSelectionAvailability<T> implements ItemSelectionAvailability<T> {

    /**
     * A single shared raw instance; getInstance returns it under any T, which works because
     * available ignores obj.
     */
    private static final AllUnavailableItemSelectionAvailability INSTANCE = new AllUnavailableItemSelectionAvailability();

    public static <T> AllUnavailableItemSelectionAvailability<T> getInstance() {
        return INSTANCE;
    }

    private AllUnavailableItemSelectionAvailability() {}

    @Override
    public boolean available(T obj) {
        return false;
    }
}
