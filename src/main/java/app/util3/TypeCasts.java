/*
 * Helpers that cast an untyped value to a given Class under three policies: skip and log, fall
 * back to a default, or throw.
 */
package app.util3;

import app.lifecycle2.ValueConsumer;
import app.log.Log2;
import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;

public abstract class TypeCasts {
    /**
     * A null value is ignored and the consumer is not called. A failed cast is logged at debug
     * level and swallowed, and so is a ClassCastException thrown by the consumer itself.
     */
    public static void castAndConsume(Object value, Class type, ValueConsumer consumer) {
        if (value == null) return;
        try {
            consumer.accept(type.cast(value));
        } catch (ClassCastException e) {
            Log2.debug(
                    TypeCasts.class.getSimpleName(),
                    "Can't cast " + value + " to " + type);
        }
    }

    /**
     * Both null and a failed cast return defaultValue, which is not checked against type.
     */
    public static Object castOrDefault(Object value, Class type, Object defaultValue) {
        if (value != null) {
            try {
                return type.cast(value);
            } catch (ClassCastException e) {
                Log2.debug(
                        TypeCasts.class.getSimpleName(),
                        "Can't cast " + value + " to " + type);
            }
        }
        return defaultValue;
    }

    /**
     * Class.cast returns null for null, so null passes through. Only a non-null value of the wrong
     * type throws.
     */
    public static Object castOrThrow(Object value, Class type) {
        try {
            return type.cast(value);
        } catch (ClassCastException e) {
            throw new InterfaceNotImplementedException(value, type);
        }
    }
}
