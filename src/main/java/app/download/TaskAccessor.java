/*
 * Static setters that fill the package-private dependency fields of a DownloadTask: scheduler,
 * cache, settings and preferences. Code outside the constructor can supply them this way. Each
 * call overwrites the field for that one task.
 */
package app.download;

import app.crypto.FileProcessingManager;

import files.FileItemFormatter;

import settings.keys.PathProvider;

import availability.NetworkAvailability;

public abstract class TaskAccessor {

    public static void setScheduler(DownloadTask task, FileItemFormatter scheduler) {
        task.scheduler = scheduler;
    }

    public static void setCache(DownloadTask task, FileProcessingManager cache) {
        task.cache = cache;
    }

    public static void setSettings(DownloadTask task, PathProvider settings) {
        task.settings = settings;
    }

    public static void setPreferences(DownloadTask task, NetworkAvailability preferences) {
        task.preferences = preferences;
    }

}
