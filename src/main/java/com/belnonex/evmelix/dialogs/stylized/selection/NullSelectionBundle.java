/*
 * Shared singleton meaning no selection: hasSelection is false and both indices are 0.
 */
package com.belnonex.evmelix.dialogs.stylized.selection;

public class NullSelectionBundle implements SelectionBundle {

    public static final NullSelectionBundle INSTANCE = new NullSelectionBundle();

    /**
     * Private, so INSTANCE remains the only object.
     */
    private NullSelectionBundle() {
        // do nothing
    }

    @Override
    public boolean hasSelection() {
        return false;
    }

    @Override
    public int getStartIndex() {
        return 0;
    }

    @Override
    public int getEndIndex() {
        return 0;
    }
}
