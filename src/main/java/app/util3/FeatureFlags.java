/*
 * Exposes flags through an RxJava Single. FlagPair turns two booleans into enabled or disabled
 * states.
 */
package app.util3;

import io.reactivex.rxjava3.core.Single;
public interface FeatureFlags {

    enum FlagState {
        ENABLED,
        DISABLED
    }

    class FlagPair {
        public final FlagState firstFlag;
        public final FlagState secondFlag;

        public FlagPair(boolean first, boolean second) {
            this.firstFlag = first ? FlagState.ENABLED : FlagState.DISABLED;
            this.secondFlag = second ? FlagState.ENABLED : FlagState.DISABLED;
        }

        /**
         * True when either flag is enabled. The second flag is checked first, and neither check
         * has side effects.
         */
        public boolean anyEnabled() {
            return isSecondEnabled() || isFirstEnabled();
        }

        public boolean isSecondEnabled() {
            return this.secondFlag == FlagState.ENABLED;
        }

        public boolean isFirstEnabled() {
            return this.firstFlag == FlagState.ENABLED;
        }
    }

    /**
     * The Single is raw, so this signature does not fix its element type.
     */
    Single getFlags();
}
