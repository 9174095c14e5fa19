/*
 * Dialog content view holding a checkbox, a text field and an optional description line, inflated
 * from view_edittext_dialog_content. The full constructor runs injection, inflates the layout into
 * itself and only then configures the children, since configure looks them up by id. Edits are
 * forwarded to a replaceable DefaultTextWatcher that starts as a no-op, and the saved-state pair
 * stores the field's text and restores it with the cursor at the end.
 */
package com.belnonex.evmelix.views.stylized;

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
import com.belnonex.evmelix.core.dialogs.stylized.localized.LocalizedTextStrategy;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.views.stylized.DefaultTextWatcher;
import com.belnonex.evmelix.core.views.stylized.NullDefaultTextWatcher;
import com.belnonex.evmelix.core.views.view_wrappers.EditTextWrapper;
import app.di2.AppComponent;
import com.belnonex.evmelix.dialogs.stylized.SavingStateView;

import javax.inject.Inject;

public class StylizedEditTextDialogView extends LinearLayout implements SavingStateView {

    @Inject
    ICustomFonts customFonts;

    /**
     * Bundle key shared by createSavedState and restoreSavedState; both must use the same string.
     */
    private final String SAVED_TEXT_KEY = "SAVED_TEXT_KEY";

    private CheckBox checkBox;
    private EditText editText;
    private TextView descriptionText;
    /**
     * Starts as a no-op watcher so the forwarding listener never needs a null check;
     * setTextWatcher replaces it.
     */
    private DefaultTextWatcher textWatcher = NullDefaultTextWatcher.INSTANCE;

    /**
     * Both shorter constructors pass null attributes; this one also passes a null description,
     * which hides the description line.
     */
    public StylizedEditTextDialogView(Context context, LocalizedTextStrategy initialTextStrategy, LocalizedTextStrategy hintTextStrategy) {
        this(context, null, initialTextStrategy, hintTextStrategy, null);
    }

    public StylizedEditTextDialogView(Context context, LocalizedTextStrategy initialTextStrategy, LocalizedTextStrategy hintTextStrategy,
                                      LocalizedTextStrategy descriptionTextStrategy) {
        this(context, null, initialTextStrategy, hintTextStrategy, descriptionTextStrategy);
    }

    public StylizedEditTextDialogView(Context context, AttributeSet attrs,
                                      LocalizedTextStrategy initialTextStrategy, LocalizedTextStrategy hintTextStrategy,
                                      LocalizedTextStrategy descriptionTextStrategy) {
        super(context, attrs);
        // Injection runs through the component reached from the context, before any view work.
        AppComponent.from(context).inject(this);

        inflate(context, R.layout.view_edittext_dialog_content, this);
        configure(initialTextStrategy, hintTextStrategy, descriptionTextStrategy);
    }

    private void configure(LocalizedTextStrategy initialTextStrategy, LocalizedTextStrategy hintTextStrategy,
                           LocalizedTextStrategy descriptionTextStrategy) {
        Context context = getContext();
        // Width comes from the menu_dialog_width dimension and height matches the parent,
        // replacing whatever layout params the view had.
        setLayoutParams(new ViewGroup.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.menu_dialog_width),
                LayoutParams.MATCH_PARENT));

        checkBox = findViewById(R.id.checkBox);
        editText = findViewById(R.id.editText);

        descriptionText = findViewById(R.id.descriptionTextView);
        // A null description strategy hides the line with GONE, so it takes no space;
        // setDescriptionText can show it later.
        if (descriptionTextStrategy != null) {
            descriptionText.setText(descriptionTextStrategy.getLocalizedString());
            descriptionText.setVisibility(VISIBLE);
        } else {
            descriptionText.setVisibility(GONE);
        }

        // The initial and hint strategies are dereferenced without checks, so both must be
        // non-null. The text is set before the listener is added, so the initial value never
        // reaches the watcher.
        editText.setText(initialTextStrategy.getLocalizedString());
        editText.setHint(hintTextStrategy.getLocalizedString());
        // The anonymous listener reads the textWatcher field on every event, so a watcher set
        // later through setTextWatcher applies to all subsequent edits.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textWatcher.beforeTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textWatcher.onTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                textWatcher.afterTextChanged(editable);
            }
        });

        new EditTextWrapper<>(editText).setBottomLineColor(ContextCompat.getColor(context, R.color.dialog_edit_text_line_color));
    }

    public final void setTextSelection(int start, int end) {
        editText.setSelection(start, end);
    }

    public final void moveCursorToPosition(int position) {
        editText.setSelection(position);
    }

    public final String getText() {
        return editText.getText().toString();
    }

    public final void setText(String text) {
        editText.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through the context's
     * resources.
     */
    public final void setDescriptionTextColor(int descriptionTextColor) {
        descriptionText.setTextColor(getContext().getResources().getColor(descriptionTextColor));
    }

    public final void setDescriptionText(int descriptionTextRes) {
        descriptionText.setVisibility(VISIBLE);
        descriptionText.setText(descriptionTextRes);
    }

    public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public final void setInputTextFilter(InputFilter inputTextFilter) {
        // Replaces every filter the field had with this single one.
        editText.setFilters(new InputFilter[]{inputTextFilter});
    }

    public final void setTextWatcher(DefaultTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public final void setInputType(int type) {
        editText.setInputType(type);
    }

    public final void setInputTransformationMethod(TransformationMethod method) {
        // The selection is read before swapping the method and reapplied after focusing, so the
        // cursor or highlighted range stays where it was.
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        editText.setTransformationMethod(method);
        editText.requestFocus();
        editText.setSelection(selectionStart, selectionEnd);
    }

    public final boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * visibility takes a View constant such as VISIBLE or GONE; textResId is a string resource id.
     */
    public final void configureCheckMark(int visibility, int textResId) {
        checkBox.setVisibility(visibility);
        checkBox.setText(textResId);
    }

    @Override
    public Bundle createSavedState() {
        Bundle bundle = new Bundle();
        bundle.putString(SAVED_TEXT_KEY, getText());
        return bundle;
    }

    @Override
    public void restoreSavedState(Bundle savedState) {
        // Restores only when the key is present; a stored null becomes the empty string, and the
        // cursor goes to the end, e.g. position 3 for abc.
        if (savedState.containsKey(SAVED_TEXT_KEY)) {
            String text = savedState.getString(SAVED_TEXT_KEY, "");
            setText(text);
            moveCursorToPosition(text.length());
        }
    }
}
