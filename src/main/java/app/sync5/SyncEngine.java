/*
 * SyncedItems subclass whose newEntry creates a fresh DocumentTreeScanner on each call.
 */
package app.sync5;

import app.sync6.SyncedItems;
import storage.documents.DocumentTreeScanner;

public class SyncEngine extends SyncedItems {

	public SyncEngine() {}

	@Override
	public DocumentTreeScanner newEntry() {
		return new DocumentTreeScanner();
	}
}
