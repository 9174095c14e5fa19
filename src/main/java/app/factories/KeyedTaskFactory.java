/*
 * Creates a StartFilePickerWorkerJob for a given document id.
 */
package app.factories;

public interface KeyedTaskFactory {
    StartFilePickerWorkerJob forKey(String documentId);
}
