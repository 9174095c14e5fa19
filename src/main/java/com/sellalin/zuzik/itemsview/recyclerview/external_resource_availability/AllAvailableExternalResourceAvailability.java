/*
 * ExternalResourceAvailability that reports every object as available, without looking at it, so
 * null also yields true.
 */
package com.sellalin.zuzik.itemsview.recyclerview.external_resource_availability;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;

public class AllAvailableExternalResourceAvailability<T> implements ExternalResourceAvailability<T> {

    /**
     * A single raw-typed instance is shared; getInstance hands it back under any T, which works
     * because isAvailable never touches obj.
     */
    private static final AllAvailableExternalResourceAvailability INSTANCE = new AllAvailableExternalResourceAvailability();

    public static <T> AllAvailableExternalResourceAvailability<T> getInstance() {
        return INSTANCE;
    }

    private AllAvailableExternalResourceAvailability() {}

    @Override
    public boolean isAvailable(T obj) {
        return true;
    }
}
