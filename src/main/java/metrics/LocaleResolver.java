/*
 * Contract for turning an array of strings into a Locale.
 */
package metrics;

import java.util.Locale;

public interface LocaleResolver {
    Locale resolve(String[] loc);
}
