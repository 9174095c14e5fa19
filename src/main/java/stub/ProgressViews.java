package stub;

import contract.ProgressView;

/**
 * The progress view that shows nothing, used while no view is set.
 */
public final class ProgressViews {
    private static final ProgressView EMPTY = new ProgressView() {
        @Override
        public void setProgress(int progress, int max) {
        }

        @Override
        public void show() {
        }

        @Override
        public void hide() {
        }
    };

    private ProgressViews() {
    }

    public static ProgressView empty() {
        return EMPTY;
    }
}
