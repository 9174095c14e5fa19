package jobs;

import telrador.MigrationJob;

/**
 * The migration job the sync presenter starts when the camera-upload folder still holds files in
 * the old layout; CameraUploadMigrationJob does the moving.
 */
public interface SyncMigrationJob extends MigrationJob {
}
