/*
 * Contract for two-step text entry: text is set, the state is read or pushed to a single Listener,
 * and EditState holds the text plus whether it has been confirmed.
 */
package app.textstate;

import java.util.Objects;

public interface TextEditor {

    void setText(String text);

    void setCallback(Listener listener);

    EditState getState();

    /**
     * Value object compared by its text and confirmed flag; the no-argument form is the empty,
     * unconfirmed starting state.
     */
    class EditState {
        final String text;
        final boolean confirmed;

        public EditState() {
            this("", false);
        }

        public EditState(String text, boolean confirmed) {
            this.text = text;
            this.confirmed = confirmed;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof EditState)) return false;
            EditState editState = (EditState) o;
            return confirmed == editState.confirmed &&
                    Objects.equals(text, editState.text);
        }

        @Override
        public int hashCode() {
            return Objects.hash(text, confirmed);
        }
    }

    interface Listener {

        void onStateChanged(EditState state);

        void onReset();

    }

}
