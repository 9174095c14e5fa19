/*
 * Controls a placeholder: shows its error form or sets its visibility using View visibility
 * constants.
 */
package com.belnonex.evmelix.core.activity.pictureviewer.interfaces;

public interface Placeholderable {
    void showErrorPlaceholder();

    void setPlaceholderVisibility(int visibility);

}
