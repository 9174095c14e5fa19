/*
 * Presenter that connects a TextEditor to an EditView: submitted text goes to the editor, and the
 * editor's state changes come back through the listener to be rendered as confirmed, or as idle
 * plus empty or filled. The listener is attached only between onStart and onStop.
 */
package app.textstate;

import app.pin.PinPresenter;

public class EditController implements PinPresenter {

    private final EditView view;

    private final TextEditor editor;

    private final TextEditor.Listener callback = new TextEditor.Listener() {
        @Override
        public void onStateChanged(TextEditor.EditState state) {
            render(state);
        }

        @Override
        public void onReset() {
            view.reset();
        }
    };

    public EditController(EditView view, TextEditor editor) {
        this.view = view;
        this.editor = editor;
    }

    private void render(TextEditor.EditState state) {
        if (state.confirmed) {
            view.showConfirmed();
        } else {
            view.showIdle();
            if (state.text.isEmpty()) {
                view.showEmpty();
            } else {
                view.showFilled();
            }
        }
    }

    @Override
    public void clearPin() {

    }

    @Override
    public void submitPin(String text) {
        editor.setText(text);
    }

    @Override
    public void onStart() {
        editor.setCallback(callback);
        // Renders the current state at once, so the view matches the editor before any further
        // change arrives.
        render(editor.getState());
    }

    @Override
    public void onStop() {
        editor.setCallback(null);
    }
}
