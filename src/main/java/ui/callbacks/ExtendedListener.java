package ui.callbacks;

import app.di5.ScopedComponent;

/**
 * Marker type for scoped components; adds no members.
 */
public interface ExtendedListener extends ScopedComponent {

}
