/*
 * Lets a Context supply the View a snackbar should attach to.
 */
package com.belnonex.evmelix.core.message;

import android.view.View;

public interface Coordinatable {

    View getCoordinatorView();
}
