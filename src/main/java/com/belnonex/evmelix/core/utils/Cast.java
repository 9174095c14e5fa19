package com.belnonex.evmelix.core.utils;

import com.belnonex.evmelix.core.optional.Consumer;

/**
 * Checked casts for objects whose type is only known at run time, such as a context that should
 * implement a callback interface.
 */
public final class Cast {
    private Cast() {
    }

    /**
     * Throws ClassCastException, naming both types, when object is not a type.
     */
    public static <T> T castOrError(Object object, Class<T> type) {
        if (type.isInstance(object)) {
            return type.cast(object);
        }
        throw new ClassCastException((object == null ? "null" : object.getClass().getName())
                + " must implement " + type.getName());
    }

    public static <T> T castOrDefault(Object object, Class<T> type, T defaultValue) {
        return type.isInstance(object) ? type.cast(object) : defaultValue;
    }

    /**
     * Passes object to action only when it is a type.
     */
    public static <T> void cast(Object object, Class<T> type, Consumer<T> action) {
        if (type.isInstance(object)) {
            action.accept(type.cast(object));
        }
    }
}
