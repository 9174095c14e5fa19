/*
 * No-op listener that TextEditorImpl uses in place of null.
 */
package app.textstate;

class EmptyListener implements TextEditor.Listener {

    @Override
    public void onStateChanged(TextEditor.EditState state) {

    }

    @Override
    public void onReset() {

    }
}
