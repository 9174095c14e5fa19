/*
 * Tallies how many extra copies of media items, and how many bytes they use, are found across
 * calls by comparing content hashes. A hash seen for the first time counts all but one of the
 * item's paths; each later item with the same hash counts all of its paths.
 * getDuplicateInformation returns the totals and resets them.
 */
package de.belnonex.backupsdk.Backup.Services.DuplicateColletor;

import de.belnonex.backupsdk.Backup.Models.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class DuplicateCollector implements IDuplicateCollector{
    /**
     * Every hash seen since the last reset; ArrayList.contains makes each lookup linear in the
     * number of hashes.
     */
    private List<String> _hashes;
    private long _bytes;
    private int _count;

    public DuplicateCollector() {
        _hashes = new ArrayList<>();
        _bytes = 0L;
        _count = 0;
    }

    @Override
    public void addIfDuplicate(MediaItem mediaItem, String hash) {
        // Example: an item of 10 bytes with 3 paths and a new hash adds 2 and 20; another item
        // with that hash and 2 paths adds 2 and 20 more.
        if (_hashes.contains(hash)) {
            _count += mediaItem.androidPaths.size();
            _bytes += mediaItem.androidPaths.size() * mediaItem.bytes;
        }
        else {
            _hashes.add(hash);
            _count += mediaItem.androidPaths.size() - 1;
            _bytes += (mediaItem.androidPaths.size() - 1) * mediaItem.bytes;
        }
    }

    @Override
    public DuplicateInformation getDuplicateInformation() {
        // Taking a snapshot clears the state, so each call reports only what was added since the
        // previous call or reset.
        var info = new DuplicateInformation(_bytes, _count);
        reset();
        return  info;
    }

    @Override
    public void reset() {
        _hashes.clear();
        _bytes = 0;
        _count = 0;
    }
}
