/*
 * Declares how auto-upload source folders are stored and read: writes come back as Completables,
 * while reads come in three forms, a change stream, a single result and LiveData for the UI.
 */
package app.domain.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Persists auto-upload source folders; the Completable results run only once
 * subscribed.
 */
public interface FileRepository {

    Completable saveFiles(List<AutoUploadSourceFolder> files);

    Completable deleteFiles(List<AutoUploadSourceFolder> files);

    Completable renameFile(AutoUploadSourceFolder file);

    /**
     * FileListLoader runs this before saveFiles, so a failure here ends the chain and the save
     * never runs.
     */
    Completable getFiles();

    Observable<List<AutoUploadSourceFolder>> observeChanges();

    Single<List<AutoUploadSourceFolder>> observeFiles();

    LiveData<List<AutoUploadSourceFolder>> getLiveData();

}
