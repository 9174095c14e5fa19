/*
 * Builds the share link password dialog content in code: a single-line password field above a
 * show-password check box. Each text change tells the password change listener whether the field
 * is non-empty, and checking the box unmasks the text and fires the show-password listener.
 * Through SavingStateView, the text and check state are saved to a Bundle and restored. Restoring
 * sets them through the views, so it can fire both listeners again.
 */
package com.belnonex.evmelix.views.share_edit;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.views.stylized.DefaultTextWatcher;
import com.belnonex.evmelix.dialogs.stylized.SavingStateView;

/**
 * Password field of the share link password dialog, with a "show password" check box. Each edit
 * reports whether the dialog's OK button may be enabled (the password is not empty).
 */
public class ShareLinkPasswordDialogView extends LinearLayout implements SavingStateView {

    /**
     * Bundle keys shared by createSavedState and restoreSavedState.
     */
    private static final String PASSWORD = "password";
    private static final String SHOW_PASSWORD = "show_password";

    private final EditText passwordEditText;
    private final CheckBox showPasswordCheckBox;
    /**
     * Both listeners may be null; each place that calls one checks for null first.
     */
    private ParamAction<Boolean> passwordChangeListener;
    private Action showPasswordListener;

    public ShareLinkPasswordDialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 16 dp converted to pixels. For example, at density 2.0 that is 32 px at the sides and 16
        // px on top, with no bottom padding.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, 0);

        passwordEditText = new EditText(context);
        passwordEditText.setSingleLine(true);
        passwordEditText.setHint(R.string.sharelink_password_hint);
        // The field starts masked.
        setPasswordVisible(false);
        passwordEditText.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Fires after every edit, including setText in restoreSavedState. A listener set
                // later does not learn of earlier edits.
                if (passwordChangeListener != null) {
                    passwordChangeListener.execute(s.length() > 0);
                }
            }
        });
        addView(passwordEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        showPasswordCheckBox = new CheckBox(context);
        showPasswordCheckBox.setText(R.string.show_password);
        showPasswordCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            setPasswordVisible(isChecked);
            // Only turning the box on is reported; unchecking just masks the text again.
            if (isChecked && showPasswordListener != null) {
                showPasswordListener.execute();
            }
        });
        addView(showPasswordCheckBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Changing the input type can move the cursor, so the old selection end is saved and put back,
     * clamped to the text length. A value of -1, meaning no selection, skips the restore.
     */
    private void setPasswordVisible(boolean visible) {
        int selection = passwordEditText.getSelectionEnd();
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                | (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        if (selection >= 0) {
            passwordEditText.setSelection(Math.min(selection, passwordEditText.length()));
        }
    }

    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    public void setPasswordChangeListener(ParamAction<Boolean> listener) {
        this.passwordChangeListener = listener;
    }

    public void setShowPasswordListener(Action listener) {
        this.showPasswordListener = listener;
    }

    @Override
    public Bundle createSavedState() {
        Bundle bundle = new Bundle();
        bundle.putString(PASSWORD, getPassword());
        bundle.putBoolean(SHOW_PASSWORD, showPasswordCheckBox.isChecked());
        return bundle;
    }

    @Override
    public void restoreSavedState(Bundle savedState) {
        // Missing keys give an empty password and an unchecked box. setChecked fires the check
        // listener only if the state actually changes.
        passwordEditText.setText(savedState.getString(PASSWORD, ""));
        showPasswordCheckBox.setChecked(savedState.getBoolean(SHOW_PASSWORD));
    }
}
