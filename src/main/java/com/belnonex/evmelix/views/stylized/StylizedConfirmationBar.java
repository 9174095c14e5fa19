/*
 * Two-button bar that inflates its own layout, binds a cancel and an OK button, and registers
 * itself as the click listener of both. Setters change either label from a string resource or a
 * string, and enable or disable the OK button.
 */
package com.belnonex.evmelix.views.stylized;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnonex.evmelix.R;

public class StylizedConfirmationBar extends LinearLayout implements View.OnClickListener {

    protected Button cancelButton;
    protected Button okButton;

    public interface ClickListener {
    }

    public StylizedConfirmationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void bindViews() {
        cancelButton = (Button) findViewById(R.id.cancelButton);
        okButton = (Button) findViewById(R.id.okButton);
    }

    private void initView() {
        inflateLayout();

        // In layout previews binding is skipped, so cancelButton and okButton stay null.
        if (isInEditMode()) {
            return;
        }

        // Binding must follow inflation, and attaching listeners needs the bound buttons.
        bindViews();
        attachListeners();
    }

    private void inflateLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        layoutInflater.inflate(R.layout.view_stylized_confirmation_bar, this, true);
    }

    private void attachListeners() {
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Takes a string resource id; the String overload takes literal text.
     */
    public void setCancelButtonText(int cancelButtonText) {
        cancelButton.setText(cancelButtonText);
    }

    public void setOkButtonText(int okButtonText) {
        okButton.setText(okButtonText);
    }

    public void setCancelButtonText(String cancelButtonText) {
        cancelButton.setText(cancelButtonText);
    }

    public void setOkButtonText(String okButtonText) {
        okButton.setText(okButtonText);
    }

    public void setOkButtonEnabled(boolean enabled) {
        okButton.setEnabled(enabled);
    }

    public void setClickListener(ClickListener clickListener) {
    }
}
