/*
 * Declares the contract for checking the current PIN before it may be edited. A Model compares an
 * entry with the stored PIN and reports an immutable State to a Listener, and a View closes on
 * success or asks again.
 */
package com.belnonex.evmelix.password_protection.presentation.edit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public interface Edit {

    interface Model {

        interface Listener {

            void onUpdate(State state);
        }

        void setListener(@Nullable Listener listener);

        State getState();

        void handlePinCode(@NonNull String pinCode);

        /**
         * pinCodeCorrect starts false and becomes true only for an entry equal to the stored PIN.
         */
        class State {

            final boolean pinCodeCorrect;

            public State() {
                this(false);
            }

            public State(boolean pinCodeCorrect) {
                this.pinCodeCorrect = pinCodeCorrect;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof State)) {
                    return false;
                }
                State state = (State) o;
                return pinCodeCorrect == state.pinCodeCorrect;
            }

            @Override
            public int hashCode() {
                return Objects.hash(pinCodeCorrect);
            }
        }
    }

    interface View {

        /**
         * isInitialLoad tells the first render on start apart from a retry after a wrong entry.
         */
        void showEnterPinCodeTitle(boolean isInitialLoad);

        void clearPinCode();

        void closeViewWithPinCodeCorrectResult();
    }
}
