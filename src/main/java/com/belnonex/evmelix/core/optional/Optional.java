/*
 * Wraps one value, with null standing for absent. Every absent instance handed out by absent() or
 * fromNullable is the shared ABSENT. The factories and transform refuse to build a present
 * Optional around null, so isPresent and get always agree. Equality and hash depend only on the
 * held value.
 */
package com.belnonex.evmelix.core.optional;

import java.io.Serializable;

/**
 * An immutable holder of a value that may be absent, with the Consumer, Function and Supplier
 * callbacks of this package.
 */
public final class Optional<T> implements Serializable {
    /**
     * One shared empty instance. A deserialized absent Optional is a new object, so test with
     * isPresent or equals rather than by reference.
     */
    private static final Optional<?> ABSENT = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    /**
     * The unchecked cast holds for any T because ABSENT's value is null and is never returned as a
     * T.
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        return (Optional<T>) ABSENT;
    }

    public static <T> Optional<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("Optional.of(null)");
        }
        return new Optional<>(value);
    }

    public static <T> Optional<T> fromNullable(T value) {
        return value == null ? Optional.<T>absent() : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }

    /**
     * Rejects a null default so the result is never null; orNull is the way to get null back.
     */
    public T or(T defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        return value != null ? value : defaultValue;
    }

    /**
     * The supplier runs only when the value is absent, and a null it returns throws instead of
     * being handed back.
     */
    public T or(Supplier<? extends T> supplier) {
        if (value != null) {
            return value;
        }
        T result = supplier.get();
        if (result == null) {
            throw new NullPointerException("the Supplier passed to Optional.or() returned null");
        }
        return result;
    }

    public T orNull() {
        return value;
    }

    /**
     * An absent Optional skips the function entirely. A null result throws rather than becoming
     * absent; for example, a function returning a string's length turns present "ab" into present
     * 2.
     */
    public <V> Optional<V> transform(Function<? super T, V> function) {
        if (value == null) {
            return absent();
        }
        V result = function.apply(value);
        if (result == null) {
            throw new NullPointerException("the Function passed to Optional.transform() must not return null.");
        }
        return new Optional<>(result);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Optional)) {
            return false;
        }
        Object other = ((Optional<?>) object).value;
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        return value == null ? 0x79a31aac : 0x598df91c + value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "Optional.absent()" : "Optional.of(" + value + ")";
    }
}
