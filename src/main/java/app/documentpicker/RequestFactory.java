/*
 * Creates a DocumentCloseListener for the given account identifier.
 */
package app.documentpicker;

public interface RequestFactory {

    DocumentCloseListener createRequest(String accountId);
}
