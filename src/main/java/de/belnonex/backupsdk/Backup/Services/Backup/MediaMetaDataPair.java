/*
 * Immutable holder of a previous and a current MediaMetaData; only the previous one can be read
 * back.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import de.belnonex.backupsdk.Backup.Models.MediaMetaData;

class MediaMetaDataPair {
    private final MediaMetaData previous;
    private final MediaMetaData current;

    MediaMetaDataPair(MediaMetaData previous, MediaMetaData current){
        this.previous = previous;
        this.current = current;
    }

    MediaMetaData getPrevious(){
        return previous;
    }
}
