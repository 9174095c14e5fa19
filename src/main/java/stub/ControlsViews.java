/*
 * Supplies one shared ControlsView through empty(); all ten of its methods ignore their arguments,
 * so a caller holding it can send any volume, repeat, shuffle, button or progress update and
 * nothing happens.
 */
package stub;

import contract.ControlsView;

/**
 * The controls view that shows nothing, used while no view is set.
 */
public final class ControlsViews {
    /**
     * Created once when the class loads and keeps no state, so one instance serves every caller.
     */
    private static final ControlsView EMPTY = new ControlsView() {
        @Override
        public void setCurrentVolume(double volume) {
        }

        @Override
        public void repeat() {
        }

        @Override
        public void doNotRepeat() {
        }

        @Override
        public void shuffle() {
        }

        @Override
        public void doNotShuffle() {
        }

        @Override
        public void setButtonsEnabled(boolean playEnabled, boolean pauseEnabled, boolean seekEnabled) {
        }

        @Override
        public void setNavigationEnabled(boolean previousEnabled, boolean nextEnabled) {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void setProgress(int position, int duration) {
        }
    };

    /**
     * Not instantiable, because the class only hands out EMPTY.
     */
    private ControlsViews() {
    }

    /**
     * Returns the same object on each call.
     */
    public static ControlsView empty() {
        return EMPTY;
    }
}
