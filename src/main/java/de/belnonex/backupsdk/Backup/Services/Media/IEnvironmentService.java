/*
 * Contract for the absolute and relative restore folders of audio, video and images.
 */
package de.belnonex.backupsdk.Backup.Services.Media;

public interface IEnvironmentService {
    public String getDefaultAudioFolder();

    public String getDefaultVideoFolder();

    public String getDefaultImageFolder();

    String getDefaultAudioFolderRelativePath();

    String getDefaultVideoFolderRelativePath();

    String getDefaultImageFolderRelativePath();
}
