/*
 * Marker type for the image media service.
 */
package de.belnonex.backupsdk.Backup.Services.Media;

public interface IImageService extends IMediaService{
}
