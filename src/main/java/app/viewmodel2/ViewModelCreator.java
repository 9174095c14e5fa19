/*
 * Produces a ViewModel scoped to the given ViewModelStoreOwner whenever create is called.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

public interface ViewModelCreator {
	ViewModel create(ViewModelStoreOwner owner);
}
