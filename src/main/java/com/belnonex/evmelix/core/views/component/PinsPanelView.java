/*
 * Combines four PinEditText fields into one four-symbol PIN entry. initPinsEditText links each
 * field to its next and previous neighbours and focuses the first. Key and back presses are first
 * checked against the combined text and then act on whichever field has focus. getEnteredPinCode
 * joins the four texts in order, and onDeleteSymbolClicked forwards to an optional
 * DeleteSymbolListener.
 */
package com.belnonex.evmelix.core.views.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belnonex.evmelix.core.views.keyboard.Keys;

public abstract class PinsPanelView extends LinearLayout {
    private PinEditText et1;
    private PinEditText et2;
    private PinEditText et3;
    private PinEditText et4;
    private DeleteSymbolListener deleteSymbolListener;

    private static final int PIN_CODE_LENGTH = 4;

    protected PinsPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before any other method here, since every other method dereferences the four
     * fields.
     */
    protected void initPinsEditText(PinEditText et1, PinEditText et2, PinEditText et3,
            PinEditText et4) {
        this.et1 = et1;
        this.et2 = et2;
        this.et3 = et3;
        this.et4 = et4;
        // Builds the chain et1 to et4: forward focus stops at et4 and backward focus stops at et1.
        this.et1.addTextChangeListener(this.et2, null);
        this.et2.addTextChangeListener(this.et3, this.et1);
        this.et3.addTextChangeListener(this.et4, this.et2);
        this.et4.addTextChangeListener(null, this.et3);
        this.et1.focus();
    }

    public void replay() {
        et1.clear();
        et2.clear();
        et3.clear();
        et4.clear();
        et1.focus();
    }

    public String getEnteredPinCode() {
        return new StringBuilder()
                .append(et1.getPinSymbol())
                .append(et2.getPinSymbol())
                .append(et3.getPinSymbol())
                .append(et4.getPinSymbol())
                .toString();
    }

    protected void handleBackPressed() {
        PinEditText selectedPinEditText = findSelectedEditText();

        if (selectedPinEditText == null) {
            return;
        }

        // With et1 holding "1", et2 holding "2" and focus on an empty et3, focus moves to et2 and
        // that field is cleared, leaving "1". On an empty et1 there is no back target, so et1 is
        // looked up again and cleared.
        if (selectedPinEditText.isEmpty()) {
            selectedPinEditText.moveToPrevious();
            PinEditText selectedPinEditTextAdjusted = findSelectedEditText();
            if (selectedPinEditTextAdjusted != null) {
                selectedPinEditTextAdjusted.clear();
            }
        } else {
            selectedPinEditText.clear();
        }
    }

    protected void handleKeyPressed(Keys key) {
        PinEditText currentEditText = findSelectedEditText();
        // A filled et4 rejects new keys unless its text is selected, so a selected symbol can be
        // overwritten.
        if (currentEditText == null || isLastEditTextAndNotEmptyAndNotSelected(
                currentEditText)) {
            return;
        }
        currentEditText.setText(key.toString());
    }

    public void setDeleteSymbolListener(DeleteSymbolListener deleteSymbolListener) {
        this.deleteSymbolListener = deleteSymbolListener;
    }

    protected final void onDeleteSymbolClicked() {
        if (deleteSymbolListener != null) {
            deleteSymbolListener.onDeleteClicked();
        }
    }

    public final boolean isPinCodeEntered() {
        // This counts characters rather than filled fields, so "1", "2", "3" and "" give length 3,
        // which is not complete.
        return getEnteredPinCode().length() == PIN_CODE_LENGTH;
    }

    public final void onKeyPressed(Keys key) {
        // Once four characters are present, further keys are ignored until replay or a back press
        // clears a field.
        if (!isPinCodeEntered()) {
            handleKeyPressed(key);
        }
    }

    public final void onBackPressed() {
        // With all fields empty, back presses do nothing.
        if (!getEnteredPinCode().isEmpty()) {
            handleBackPressed();
        }
    }

    private boolean isLastEditTextAndNotEmptyAndNotSelected(PinEditText currentEditText) {
        return currentEditText == et4 && !currentEditText.isEmpty() && !currentEditText.isTextSelected();
    }

    /**
     * Fields are checked in order from et1 to et4 and the first one with focus wins; null means
     * focus is outside all four fields.
     */
    private PinEditText findSelectedEditText() {
        if (et1.hasFocus()) {
            return et1;
        }
        if (et2.hasFocus()) {
            return et2;
        }
        if (et3.hasFocus()) {
            return et3;
        }
        if (et4.hasFocus()) {
            return et4;
        }
        return null;
    }
}
