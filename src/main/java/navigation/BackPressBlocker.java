package navigation;

import androidx.activity.OnBackPressedCallback;

/**
 * Swallows the back press while it is registered, so a screen that must not be left this way
 * stays open.
 */
public class BackPressBlocker extends OnBackPressedCallback {

    public BackPressBlocker() {
        super(true);
    }

    @Override
    public void handleOnBackPressed() {
        // Consumed: nothing happens on back.
    }
}
