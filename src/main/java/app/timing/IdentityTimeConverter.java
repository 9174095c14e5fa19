/*
 * TimeConverter that returns its input unchanged, e.g. 1500 stays 1500.
 */
package app.timing;

public class IdentityTimeConverter implements TimeConverter {
    @Override // app.timing.TimeConverter
    public long convert(long value) {
        return value;
    }
}
