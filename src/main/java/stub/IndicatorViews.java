package stub;

import contract.IndicatorView;

/**
 * The indicator view that shows nothing, used while no view is set.
 */
public final class IndicatorViews {
    private static final IndicatorView EMPTY = new IndicatorView() {
        @Override
        public void show() {
        }

        @Override
        public void hide() {
        }
    };

    private IndicatorViews() {
    }

    public static IndicatorView empty() {
        return EMPTY;
    }
}
