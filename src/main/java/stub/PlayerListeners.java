package stub;

import contract.PlayerListener;

/**
 * The error view that shows nothing, used while no view is set.
 */
public final class PlayerListeners {
    private static final PlayerListener EMPTY = message -> {
    };

    private PlayerListeners() {
    }

    public static PlayerListener empty() {
        return EMPTY;
    }
}
