/*
 * Resolver that ignores the name and returns a new IdentityTimeConverter on every call.
 */
package typeresolver;

import app.timing.IdentityTimeConverter;
import app.timing.TimeConverter;

public class DefaultNameToTypeResolver implements NameToTypeResolver {
    @Override
    public TimeConverter resolveType(String name) {
        return new IdentityTimeConverter();
    }
}
