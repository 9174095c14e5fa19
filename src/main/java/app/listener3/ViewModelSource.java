/*
 * A ViewModelProvider.Factory subtype with no members of its own.
 */
package app.listener3;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelSource extends ViewModelProvider.Factory {
}
