/*
 * A ValueConsumer of T that declares no members of its own.
 */
package app.permissions;

import app.lifecycle2.ValueConsumer;

public interface AppSettingsNavigator<T> extends ValueConsumer<T> {
}
