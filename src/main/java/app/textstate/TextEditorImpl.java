/*
 * Entry that needs the same text twice: the first setText stores it unconfirmed, a matching second
 * call confirms it and saves it to the PinStorage, and a mismatch resets to empty.
 */
package app.textstate;

import app.pincode.PinStorage;

public class TextEditorImpl implements TextEditor {

    private EditState state = new EditState();
    private Listener listener = new EmptyListener();

    private final PinStorage store;

    public TextEditorImpl(PinStorage store) {
        this.store = store;
    }

    @Override
    public void setText(String text) {
        if (state.text.isEmpty()) {
            state = new EditState(text, false);
        } else if (state.text.equals(text)) {
            state = new EditState(text, true);
            store.setPinCode(state.text);
        } else {
            // reset
            state = new EditState();
            listener.onReset();
        }
        // Every branch ends here, so a mismatch such as "12" followed by "13" yields onReset and
        // then onStateChanged with the empty state.
        listener.onStateChanged(state);
    }

    @Override
    public void setCallback(Listener listener) {
        this.listener = listener == null ? new EmptyListener() : listener;
    }

    @Override
    public EditState getState() {
        return state;
    }
}
