/*
 * Builds a new view model of one fixed type, taking no arguments.
 */
package com.belnonex.evmelix.utils.view_model;

import androidx.lifecycle.ViewModel;

public interface TypedViewModelFactory<VM extends ViewModel> {
    VM create();
}
