package app.viewmodel2;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.j0_2;

/**
 * Implementations return the view model held for the given owner.
 */
public interface ViewModelCreator {
	d0_2 create(j0_2 owner);
}
