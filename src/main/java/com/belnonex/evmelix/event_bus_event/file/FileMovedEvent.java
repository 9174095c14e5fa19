/*
 * Event-bus message carrying a file's FileInfo before the move (from) and after it (to).
 */
package com.belnonex.evmelix.event_bus_event.file;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.eventbus.Event;

public class FileMovedEvent implements Event {
    public final FileInfo from;
    public final FileInfo to;

    public FileMovedEvent(FileInfo from, FileInfo to){
        this.from = from;
        this.to = to;
    }
}
