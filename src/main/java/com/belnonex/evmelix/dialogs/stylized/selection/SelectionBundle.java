/*
 * Describes an optional text selection by start and end indices.
 */
package com.belnonex.evmelix.dialogs.stylized.selection;

public interface SelectionBundle {

    boolean hasSelection();

    int getStartIndex();

    int getEndIndex();
}
