package app.fileinfo3;

import java.util.List;

import app.rx3.Completable;
import app.rx3.Single;
import app.rx3.Single2;
import files.model.FileItem;

public interface UploadHistoryRepository {
	/**
	 * All operations are reactive except size(), which returns its count synchronously.
	 */
	Completable clear();
	Completable addAll(List filesUplodaded);
	Single getAll();
	Completable deleteById(long id);
	Completable add(FileItem fileToDelete);
	Completable delete(FileItem fileToDelete);
	long size();
	Single2 getCount();
}
