/*
 * Declares the contract for a page-label editing panel: subclasses take a whole settings object or
 * single toggles and prefix text. The constructor keeps neither argument.
 */
package app.pagelabel;

import android.view.ViewGroup;

abstract class PageLabelPanel {

    /* package */ PageLabelPanel(ViewGroup parent, PanelListener listener) {
    }

    abstract void applySettings(PageLabelSettings settings);

    abstract void setLabelEnabled(boolean labelEnabled);

    abstract void setPrefixEnabled(boolean prefixEnabled);

    abstract void setPrefix(String userInputPrefix);

    abstract void setRangeEnabled(boolean enabled);

    /**
     * Callbacks from the panel to its owner, one per kind of user edit, such as a chosen label
     * style, range bounds or prefix text.
     */
    interface PanelListener {
        void onChoiceSelected(PageLabelSettings.LabelChoice choice);

        void onRangeChanged(String from, String to);

        void onTextChanged(String text);

        void onToggled(boolean active);

        void onEnabledChanged(boolean enabled);

        void onPrefixChanged(String prefix);
    }
}
