/*
 * Pairs a MediaItem with an array of hashes. Both come back unchanged from the getters, and the
 * array is stored and returned as the same object.
 */
package de.belnonex.backupsdk.Backup.Models;

public class MultiversionMediaItem {
    private MediaItem _item;
    private String[] _hashes;

    public MultiversionMediaItem(MediaItem item, String[] hashes) {
        _item = item;
        _hashes = hashes;
    }

    public String[] getHashes() {
        return _hashes;
    }

    public MediaItem getItem() {
        return _item;
    }
}
