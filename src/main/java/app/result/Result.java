/*
 * Wraps an optional non-null value, like java.util.Optional but serializable. Every empty result
 * made here is the one shared EMPTY instance, yet a deserialized empty is a new object, so compare
 * results with equals, never ==. Several methods are plain aliases: absent, success, from,
 * getValue and getOrNull.
 */
package app.result;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A value that may be absent. An empty result is shared; a present one never holds null.
 */
public final class Result<T> implements Serializable {
    /**
     * One untyped instance stands for every empty result; empty() casts it to the asked type,
     * which holds because it carries no value.
     */
    private static final Result<?> EMPTY = new Result<>(null);

    private final T value;

    private Result(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Result<T> empty() {
        return (Result<T>) EMPTY;
    }

    public static <T> Result<T> absent() {
        return empty();
    }

    /**
     * Throws NullPointerException for null; use ofNullable when the value may be missing.
     */
    public static <T> Result<T> of(T value) {
        return new Result<>(Objects.requireNonNull(value));
    }

    public static <T> Result<T> success(T value) {
        return of(value);
    }

    public static <T> Result<T> ofNullable(T value) {
        return value == null ? Result.<T>empty() : new Result<>(value);
    }

    public static <T> Result<T> from(T value) {
        return ofNullable(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Throws NoSuchElementException when empty.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T getValue() {
        return get();
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    /**
     * An empty result, or the function returning null, gives an empty result.
     */
    public <U> Result<U> map(Function<? super T, ? extends U> mapper) {
        // Example: a result of "ab" mapped with String::length gives a result of 2; mapped with s
        // -> null, it gives an empty result.
        return value == null ? Result.<U>empty() : Result.<U>ofNullable(mapper.apply(value));
    }

    public T orElse(T other) {
        // The caller evaluates other even when a value is present; orElseGet defers that work to
        // the supplier.
        return value != null ? value : other;
    }

    public T orElseGet(Supplier<? extends T> other) {
        return value != null ? value : other.get();
    }

    public T orNull() {
        return value;
    }

    public T getOrNull() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        // Two results are equal when they hold equal values or are both empty, whatever their type
        // parameter.
        return object instanceof Result && Objects.equals(value, ((Result<?>) object).value);
    }

    @Override
    public int hashCode() {
        // An empty result hashes to 0, matching Objects.hashCode(null).
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value == null ? "Result.empty" : "Result[" + value + "]";
    }
}
