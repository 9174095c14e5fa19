/*
 * Contract mapping a name string to a TimeConverter.
 */
package typeresolver;

import app.timing.TimeConverter;

public interface NameToTypeResolver {
    TimeConverter resolveType(String name);
}
