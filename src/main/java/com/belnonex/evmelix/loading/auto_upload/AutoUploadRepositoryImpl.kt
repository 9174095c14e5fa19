/*
 * Keeps auto-upload source folders in Room behind a second AutoUploadRepository used as a cache.
 * Each write is a fromCallable Completable that calls the cache's matching method and then the
 * DAO, so nothing runs until subscription, and an exception ends in onError. The one-shot read
 * tries the cache first, while Observable and LiveData reads come straight from the DAO.
 */
package com.belnonex.evmelix.loading.auto_upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadFolderDatabaseEntity
import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadFoldersDao

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The cache may be any other AutoUploadRepository, and the internal constructor restricts
 * construction to this module.
 */
class AutoUploadRepositoryImpl internal constructor(private val dao: AutoUploadFoldersDao,
                               private val cachedAutoUploadRepository: AutoUploadRepository) : AutoUploadRepository{

    override fun saveSourceFolders(autoUploadSourceFolders: List<AutoUploadSourceFolder>): Completable {
        return Completable.fromCallable{

            cachedAutoUploadRepository.saveSourceFolders(autoUploadSourceFolders)

            // The whole list goes to a single insert call, so how an already stored folderUri is
            // handled depends on the DAO.
            dao.insert(autoUploadSourceFolders.map{
            AutoUploadFolderDatabaseEntity(folderUri = it.folderUri,
                        folderName = it.folderName,
                        selectionDate = it.selectionDate,
                        isAutoUploadable = it.isAutoUploadable)
                })
        }
    }

    override fun getSourceFolders(): Single<List<AutoUploadSourceFolder>> {
        // Falls back to the database when the cache is empty and refills the cache from it
        return cachedAutoUploadRepository.getSourceFolders().flatMap {
            // A cache list of two folders is emitted as is; an empty list leads to dao.getAll,
            // whose entities are mapped, passed to the cache's save, then emitted.
            if (it.isNotEmpty()) Single.just(it)
            else dao.getAll().map { list -> listOfEntitiesToListOfPojos(list) }
                    .doOnSuccess { sources -> cachedAutoUploadRepository.saveSourceFolders(sources) }
        }
    }

    override fun observeSourceFolders(): Observable<List<AutoUploadSourceFolder>> {
        return dao.observeAll().map { list ->
            listOfEntitiesToListOfPojos(list)
        }
    }

    override fun getSourceFoldersLiveData(): LiveData<List<AutoUploadSourceFolder>> {
        // The androidx map transforms each list the database emits, running on the main thread.
        return dao.getAllLiveData().map {
            listOfEntitiesToListOfPojos(it)
        }
    }

    override fun replaceSourceFolder(sourceFolder: AutoUploadSourceFolder): Completable {
        return Completable.fromCallable{
        cachedAutoUploadRepository.replaceSourceFolder(sourceFolder)
        // Replacement is carried out as an insert of one entity built from the given folder.
        dao.insert(AutoUploadFolderDatabaseEntity(folderUri = sourceFolder.folderUri,
                folderName = sourceFolder.folderName,
                selectionDate = sourceFolder.selectionDate,
                isAutoUploadable = sourceFolder.isAutoUploadable))
        }
    }

    override fun deleteSourceFolders(foldersToDelete: List<AutoUploadSourceFolder>): Completable {
        return Completable.fromCallable{
        cachedAutoUploadRepository.deleteSourceFolders(foldersToDelete)
        dao.deleteFolders(listOfPojosToEntities(foldersToDelete))
        }
    }

    override fun deleteAll(): Completable {
        return Completable.fromCallable{
        cachedAutoUploadRepository.deleteAll()
        dao.deleteAll()
        }
    }
}
