/*
 * Exposes the RxJava Scheduler qualified as @FilesDatabase, one binding among possibly several of
 * that type.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.db.room.annotation.FilesDatabase;

import io.reactivex.Scheduler;

public interface DatabaseComponent {

    @FilesDatabase
    Scheduler filesDatabaseScheduler();
}
