/*
 * Turns a list of selected items and a count into dialog title and body text.
 */
package app.dialogs.messages;

import app.model.FileInfo2;

import java.util.List;

public interface MessageFormatter {
    String formatTitle(List<FileInfo2> items, int positiveTaskNo);
    String formatBody(List<FileInfo2> items, int positiveTaskNo);
}
