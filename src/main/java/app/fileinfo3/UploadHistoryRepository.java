package app.fileinfo3;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import files.model.FileItem;

public interface UploadHistoryRepository {
	/**
	 * All operations are reactive except size(), which returns its count synchronously.
	 */
	Completable clear();
	Completable addAll(List filesUplodaded);
	Single getAll();
	Completable deleteById(long id);
	/** Removes the given number of entries with the lowest ids, the oldest ones. */
	Completable deleteFirst(long count);
	Completable add(FileItem fileToDelete);
	Completable delete(FileItem fileToDelete);
	long size();
	Single getCount();
	/** The history, again on every change. */
	Observable<List<FileItem>> getHistory();
}
