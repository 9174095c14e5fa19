/*
 * Supplies the text to share and whether sharing is allowed right now.
 */
package com.belnonex.evmelix.dialogs.bottom_sheet.command;

public interface ShareProvider {
    boolean isShareValid();

    String getTextToShare();
}
