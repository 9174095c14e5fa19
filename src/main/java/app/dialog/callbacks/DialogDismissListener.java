package app.dialog.callbacks;

/**
 * Single callback fired when a dialog goes away.
 */
public interface DialogDismissListener {
    /**
     * called when the dialog is dismissed
     * */
    void onDialogDismiss();
}
