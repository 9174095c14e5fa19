/*
 * Scans an auto-upload folder on a background thread and delivers the results on the Android main
 * thread, using the shared SyncEngine for known IDs and queued items. Reading the IDs and setting
 * the items both lock on the engine, and reset clears it.
 */
package app.sync5;

import android.content.Context;

import app.cache6.Resettable;
import app.domain.repository.AutoUploadSourceFolder;

import io.reactivex.rxjava3.core.Observable;

import storage.documents.DocumentTreeScanner;

import java.util.HashSet;
import java.util.List;

public class Syncer implements Resettable {
	private final SyncEngine engine;
	private final Context context;

	public Syncer(SyncEngine engine, Context context) {
		this.engine = engine;
		this.context = context;
	}

	@Override
	public void reset() {
		this.engine.clear();
	}

	public Observable sync(AutoUploadSourceFolder folder) {
		androidx.documentfile.provider.DocumentFile documentFile = folder.toDocumentFile(context);

		if (documentFile == null) {
			// When the folder gives no DocumentFile, a single 0 is emitted instead of scanning.
			return Observable.just(0);
		}

		HashSet ids;
		synchronized (engine) {
			// The IDs are copied under the lock so the scan, which runs later on another thread,
			// reads a snapshot rather than the engine's live collection.
			ids = new HashSet(engine.getIds());
		}

		Observable count = ((DocumentTreeScanner) engine.replace(folder)).scan(context, documentFile, ids);

		// scan in the background, deliver results on the main thread
		return count
				.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
				.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
	}

	public void enqueue(List filteredList) {
		synchronized (engine) {
			engine.setItems(filteredList);
		}
	}
}
