/*
 * Adds editor controls to BaseView: toolbar and picker visibility, busy and read-only flags, undo,
 * apply and close.
 */
package views2;

public interface EditorView extends BaseView {
  void clearSelection();

  void showPicker();

  void hideToolbar();

  void showToolbar();

  void setBusy(boolean busy);

  void undoLastEdit();

  void closeEditor();

  void applyChanges();

  void setReadOnly(boolean readOnly);
}
