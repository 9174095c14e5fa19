/*
 * Returns the view model of one type, scoped to the given store owner.
 */
package com.belnonex.evmelix.utils.view_model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

public interface TypedViewModelProvider<VM extends ViewModel> {
    VM provide(ViewModelStoreOwner viewModelStoreOwner);
}
