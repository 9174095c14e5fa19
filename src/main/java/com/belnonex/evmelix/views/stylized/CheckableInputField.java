/*
 * Compound input field made of a checkbox, an EditText and an optional description line, inflated
 * into this LinearLayout after dependency injection. Text edits go through one permanently
 * registered TextWatcher to a replaceable TextWatcherAdapter, so callers can swap watchers without
 * registering again. Through StateHolder, the typed text is saved into a Bundle and later restored
 * with the caret at its end. The remaining methods expose the checkbox, selection, filters,
 * transformation and input type of the inner field.
 */
package com.belnonex.evmelix.views.stylized;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.R;

import app.di2.AppComponent;
import app.text2.Text;
import state.StateHolder;

import widget.TextFieldColorizer;

/**
 * Generic customized view for promoting user to input some text info.
 */
@SuppressLint("ViewConstructor")
public class CheckableInputField extends LinearLayout implements StateHolder {

    /**
     * Bundle key under which saveState stores the text and restoreState looks for it.
     */
    private final String savedTextKey = "SAVED_TEXT_KEY";
    private CheckBox checkBox;
    private EditText inputField;
    private TextView descriptionView;
    /**
     * Starts as the no-op watcher so the forwarding watcher always has a target; setTextWatcher
     * must not be given null.
     */
    private TextWatcherAdapter textWatcher = NoOpTextWatcher.INSTANCE;

    public CheckableInputField(Context context, Text fieldText, Text fieldHint) {
        // No description is passed, so the description line is hidden.
        this(context, null, fieldText, fieldHint, null);
    }

    public CheckableInputField(Context context, AttributeSet attrs, Text fieldText, Text fieldHint, Text description) {
        super(context, attrs);
        AppComponent.from(context).injectStylizedView(this);
        inflate(context, R.layout.view_checkable_input_field, this);
        initViews(fieldText, fieldHint, description);
    }

    private void initViews(Text fieldText, Text fieldHint, Text fieldDescription) {

        // Width comes from the login_edittext_height dimension, and height matches the parent.
        ViewGroup.LayoutParams layoutEvents = new ViewGroup.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.login_edittext_height),
                ViewGroup.LayoutParams.MATCH_PARENT);

        setLayoutParams(layoutEvents);

        checkBox = (CheckBox) findViewById(R.id.info_checkbox);
        inputField = (EditText) findViewById(R.id.input_field);
        descriptionView = (TextView) findViewById(R.id.description_textView);
        // The description may be null and is then hidden, but fieldText and fieldHint must be
        // non-null because getText is called on both.
        if (fieldDescription != null) {
            descriptionView.setText(fieldDescription.getText());
            descriptionView.setVisibility(VISIBLE);
        } else {
            descriptionView.setVisibility(GONE);
        }

        inputField.setText(fieldText.getText());
        inputField.setHint(fieldHint.getText());

        // Registered once; each callback reads the textWatcher field at call time, so a later
        // setTextWatcher takes effect at once.
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                textWatcher.afterTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textWatcher.onTextChanged(s, start, before, count);
            }
        });

        final TextFieldColorizer colorizer = new TextFieldColorizer(inputField);
        colorizer.setColor(ContextCompat.getColor(getContext(), R.color.orange));
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putString(savedTextKey, getText());
        return bundle;
    }

    // ==============================================================================
    // region Public methods
    // ==============================================================================
    public final void setCheckBoxLabel(int visibility, int resId) {
        // visibility takes a View constant such as VISIBLE or GONE; resId is a string resource.
        checkBox.setVisibility(visibility);
        checkBox.setText(resId);
    }

    public final boolean isCheckBoxChecked() {
        return checkBox.isChecked();
    }

    public final void setCursorPosition(int position) {
        inputField.setSelection(position);
    }

    @Override
    public void restoreState(Bundle state) {
        // A bundle without the key leaves the current text untouched; otherwise the caret goes to
        // the end, so restoring "abc" puts it at 3.
        if (state.containsKey(savedTextKey)) {
            String text = state.getString(savedTextKey, "");
            setText(text);
            setCursorPosition(text.length());
        }
    }

    public final String getText() {
        return inputField.getText().toString();
    }

    public final void selectRange(int start, int end) {
        inputField.setSelection(start, end);
    }

    public final void setDescriptionText(int resId) {
        // Also makes the line visible, even if it was hidden because no description was given at
        // construction.
        descriptionView.setVisibility(VISIBLE);
        descriptionView.setText(resId);
    }

    public final void setDescriptionTextColor(int resId) {
        // resId is a colour resource, resolved here to a colour value.
        descriptionView.setTextColor(getContext().getResources().getColor(resId));
    }

    public final void setInputTextFilter(InputFilter filter) {
        // Replaces every existing filter with this single one.
        inputField.setFilters(new InputFilter[] { filter });
    }

    public final void setInputTransformationMethod(TransformationMethod transformationMethod) {
        // The selection is read before the transformation changes and put back after focusing, so
        // toggling password masking, for example, keeps the caret where it was.
        int start = inputField.getSelectionStart();
        int end = inputField.getSelectionEnd();
        inputField.setTransformationMethod(transformationMethod);
        inputField.requestFocus();
        inputField.setSelection(start, end);
    }

    public final void setInputType(int inputType) {
        inputField.setInputType(inputType);
    }

    public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    public final void setText(String text) {
        inputField.setText(text);
    }

    public final void setTextWatcher(TextWatcherAdapter textWatcher) {
        this.textWatcher = textWatcher;
    }
    // endregion
}
