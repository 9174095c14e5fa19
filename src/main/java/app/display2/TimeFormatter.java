/*
 * Turns a long value into display text; units depend on the implementation.
 */
package app.display2;

public interface TimeFormatter {
    String format(long value);
}
