package state;

import android.os.Bundle;

/**
 * A view or controller that can put its state into a Bundle and take it back.
 */
public interface StateHolder {
    Bundle saveState();

    void restoreState(Bundle state);
}
