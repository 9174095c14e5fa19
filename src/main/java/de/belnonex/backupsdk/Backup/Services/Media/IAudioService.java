/*
 * Marker type for the audio media service.
 */
package de.belnonex.backupsdk.Backup.Services.Media;

public interface IAudioService extends IMediaService {
}
