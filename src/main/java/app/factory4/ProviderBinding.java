/*
 * Marker interface that adds nothing to ScopedComponent for the same type.
 */
package app.factory4;

import app.di5.ScopedComponent;

public interface ProviderBinding<T> extends ScopedComponent<T> {
}
