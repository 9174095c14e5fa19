/*
 * Single-method contract mapping one long value to another long.
 */
package app.timing;

public interface TimeConverter {
    long convert(long value);
}
