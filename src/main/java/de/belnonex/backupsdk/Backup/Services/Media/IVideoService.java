/*
 * Marker type for the video media service.
 */
package de.belnonex.backupsdk.Backup.Services.Media;

public interface IVideoService extends IMediaService{
}
