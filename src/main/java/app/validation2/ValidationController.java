/*
 * Contract for checking an entered value, reporting each outcome to a single StateListener, and
 * reading back the last outcome.
 */
package app.validation2;

import java.util.Objects;

public interface ValidationController {

    void validate(String value);

    interface StateListener {
        void onStateChanged(ValidationState state);
    }

    void setListener(StateListener listener);

    ValidationState getState();

    /**
     * Immutable result holding only whether the value matched; the no-argument constructor means
     * invalid, and equals and hashCode compare that flag alone, so two states with the same flag
     * are equal.
     */
    class ValidationState {
        final boolean valid;

        public ValidationState() {
            this(false);
        }

        public ValidationState(boolean valid) {
            this.valid = valid;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ValidationState)) return false;
            ValidationState that = (ValidationState) obj;
            return valid == that.valid;
        }

        @Override
        public int hashCode() {
            return Objects.hash(valid);
        }
    }
}
