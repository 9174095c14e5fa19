/*
 * Base for a two-button confirm and cancel bar. Construction inflates the subclass layout into
 * this layout, lets the subclass look up its buttons, then routes both button clicks to the
 * subclass onClick. That onClick can report to the ConfirmationBarListener given through
 * setClickListener.
 */
package com.belnonex.evmelix.core.views.stylized;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class StylizedConfirmationBar extends LinearLayout implements View.OnClickListener {

    protected Button btOk;
    protected Button btCancel;
    /**
     * Stays null until setClickListener is called.
     */
    protected ConfirmationBarListener clickListener;
    protected int cancelButtonRes;
    protected int okButtonRes;

    /**
     * Called from the superclass constructor, before subclass field initializers run; it must
     * assign btOk and btCancel, or initListeners fails.
     */
    protected abstract void findControls();

    protected abstract int getLayoutRes();

    public interface ConfirmationBarListener {

        void onOkClick();

        void onCancelClick();
    }

    @Override
    public abstract void onClick(View view);

    public StylizedConfirmationBar(Context context) {
        this(context, null);
    }

    public StylizedConfirmationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this, true);
        // In the layout editor preview only the inflated layout is shown; the buttons stay
        // unassigned, so the setters below fail there.
        if (isInEditMode())
            return;
        findControls();
        initListeners();
    }

    private void initListeners() {
        btCancel.setOnClickListener(this);
        btOk.setOnClickListener(this);
    }

    public void setOkButtonText(int res) {
        btOk.setText(res);
    }

    public void setOkButtonText(String res) {
        btOk.setText(res);
    }

    public void setOkButtonEnabled(boolean enabled) {
        btOk.setEnabled(enabled);
    }

    public void setCancelButtonText(int res) {
        btCancel.setText(res);
    }

    public void setCancelButtonText(String res) {
        btCancel.setText(res);
    }

    public void setClickListener(ConfirmationBarListener clickListener) {
        this.clickListener = clickListener;
    }
}
