/*
 * Declares the contract for two-step PIN creation: a Model that takes each entered PIN, keeps an
 * immutable State and reports to one Listener, and a View that the presenter drives from that
 * State. The presenter feeds entries into handlePinCode. The model answers through onUpdate, and
 * on a mismatch it calls differentPinCodesError first.
 */
package com.belnonex.evmelix.password_protection.presentation.create;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public interface Create {

    interface Model {

        interface Listener {

            void differentPinCodesError();

            void onUpdate(State state);
        }

        void setListener(@Nullable Listener listener);

        State getState();

        void handlePinCode(@NonNull String pinCode);

        /**
         * Immutable snapshot. An empty pinCode means no first entry is held, and pinCodeSaved
         * becomes true only once a second matching entry has been stored.
         */
        class State {

            final String pinCode;
            final boolean pinCodeSaved;

            public State() {
                this("", false);
            }

            public State(@NonNull String pinCode, boolean pinCodeSaved) {
                this.pinCode = pinCode;
                this.pinCodeSaved = pinCodeSaved;
            }

            /**
             * Value equality over both fields, kept in step with hashCode so equal States hash
             * alike.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof State)) {
                    return false;
                }
                State state = (State) o;
                return Objects.equals(pinCode, state.pinCode) && pinCodeSaved == state.pinCodeSaved;
            }

            @Override
            public int hashCode() {
                return Objects.hash(pinCode, pinCodeSaved);
            }
        }
    }

    interface View {

        void showEnterPinCodeTitle();

        void showApprovePinCodeTitle();

        void showDifferentPinCodesError();

        void clearPinCode();

        void closeViewWithPinCodeCreatedResult();
    }
}
