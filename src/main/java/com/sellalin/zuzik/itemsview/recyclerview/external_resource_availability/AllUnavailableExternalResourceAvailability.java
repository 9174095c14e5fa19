/*
 * ExternalResourceAvailability that reports every object as unavailable, without looking at it, so
 * null also yields false.
 */
package com.sellalin.zuzik.itemsview.recyclerview.external_resource_availability;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;

public class AllUnavailableExternalResourceAvailability<T> implements ExternalResourceAvailability<T> {

    /**
     * A single raw-typed instance is shared; getInstance hands it back under any T, which works
     * because isAvailable never touches obj.
     */
    private static final AllUnavailableExternalResourceAvailability INSTANCE = new AllUnavailableExternalResourceAvailability();

    public static <T> AllUnavailableExternalResourceAvailability<T> getInstance() {
        return INSTANCE;
    }

    private AllUnavailableExternalResourceAvailability() {}

    @Override
    public boolean isAvailable(T obj) {
        return false;
    }
}
