/*
 * A compound view inflated from a layout that holds a password field, a show-password checkbox
 * with a separate toggle view, and a strength label. After each edit, the text is checked against
 * PasswordPolicy, the verdict goes to a replaceable listener, and the field and label are
 * recolored. Ticking the checkbox swaps the field between masked and visible text and reports the
 * new state to a second listener. The typed text is written to and read back from a Bundle through
 * the StatefulView methods.
 */
package app.share3;

import com.belnonex.evmelix.R;
import app.lifecycle2.ValueConsumer;

import app.functional.impl.NoOpConsumer;

import app.upload.config.StatefulView;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

import app.common.PasswordPolicy;

import widget.TextFieldColorizer;

public class PasswordInputView extends LinearLayout implements StatefulView {

    private CheckBox showPasswordCheckBox;

    private EditText passwordField;

    private StylizedTextView passwordStrengthText;

    private View showPasswordToggle;
    /**
     * Key under which saveState stores the typed text and restoreState reads it back.
     */
    private final String savedPasswordKey = "SAVED_PASSWORD_KEY";
    private final int strengthColorRes = R.color.strong;

    /**
     * Both listeners start as NoOpConsumer, so the callbacks can call accept before any setter
     * runs. A setter replaces the listener rather than adding one, so only the last one registered
     * receives values.
     */
    private ValueConsumer passwordChangeListener = new NoOpConsumer();
    private ValueConsumer showPasswordListener = new NoOpConsumer();

    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Both branches keep TYPE_CLASS_TEXT and swap only the variation bit, so the field
            // stays a text field while masking is turned on or off.
            int inputType = isChecked
                    ? (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)
                    : (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            passwordField.setInputType(inputType);
            // Puts the cursor back at the end of the text after the input type change.
            passwordField.setSelection(passwordField.getText().length());
            showPasswordListener.accept(isChecked);
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the setText done by setPassword during
            // restoreState, so restored text is also colored and reported.
            updatePasswordStrength(s.toString());
        }
    };

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as parent, so findViewById in bindViews can find
        // its children. bindViews must run before applyEditTextStyle, which uses the bound fields.
        View.inflate(context, R.layout.view_password_input, this);
        bindViews();
        applyEditTextStyle();
    }

    private void applyEditTextStyle() {
        // Gives the field the strong color before anything is typed; the first edit recolors it
        // according to the policy.
        new TextFieldColorizer(passwordField)
                .setColor(ContextCompat.getColor(getContext(), R.color.strong));
        // Listeners are attached only after the initial color is set, so no listener call happens
        // during construction.
        bindListeners();
    }

    private void bindViews() {
        showPasswordCheckBox = (CheckBox) findViewById(R.id.show_password_checkbox);
        passwordField = (EditText) findViewById(R.id.password_edit_text);
        passwordStrengthText = (StylizedTextView) findViewById(R.id.password_strength_label);
        showPasswordToggle = findViewById(R.id.show_password_button);
    }

    /**
     * Reports Boolean.TRUE and picks the strong color when the policy accepts the text; otherwise
     * it reports Boolean.FALSE and picks the weak color.
     */
    private void updatePasswordStrength(String password) {
        int color;
        if (PasswordPolicy.isValid(password)) {
            passwordChangeListener.accept(Boolean.TRUE);
            color = R.color.strong;
        } else {
            passwordChangeListener.accept(Boolean.FALSE);
            color = R.color.weak;
        }
        // The field and the label receive the same resolved color, so the two always match.
        new TextFieldColorizer(passwordField)
                .setColor(ContextCompat.getColor(getContext(), color));
        setPasswordInfoTextColor(ContextCompat.getColor(getContext(), color));
    }

    private void bindListeners() {
       showPasswordCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        passwordField.addTextChangedListener(textWatcher);
        showPasswordToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the checkbox fires checkedChangeListener, so the toggle view and the
                // checkbox share the same input type logic.
                showPasswordCheckBox.setChecked(!showPasswordCheckBox.isChecked());
            }
        });
    }

    private void setPasswordInfoTextColor(int color) {
        passwordStrengthText.setTextColor(color);
    }

    @Override
    public Bundle saveState() {
        final Bundle bundle = new Bundle();
        bundle.putString(savedPasswordKey, getPassword());
        return bundle;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The field is touched only when the key is present, so a bundle without it leaves the
        // current text unchanged. The getString default turns a stored null into an empty string.
        if (savedInstanceState.containsKey(savedPasswordKey)) {
            final String newPassword = savedInstanceState.getString(savedPasswordKey, "");
            setPassword(newPassword);
            // Places the cursor after the restored text. The position is the text's length, so it
            // stays within range.
            setCursorPosition(newPassword.length());
        }
    }

    public String getPassword() {
        return passwordField.getText().toString();
    }

    public void setCursorPosition(int position) {
        passwordField.setSelection(position);
    }

    public final void setPassword(String newPassword) {
        passwordField.setText(newPassword);
    }

    public void setPasswordChangeListener(ValueConsumer listener) {
        passwordChangeListener = listener;
    }

    public void setShowPasswordListener(ValueConsumer listener) {
        showPasswordListener = listener;
    }
}
