/*
 * Event-bus message carrying the FileInfo of a file that was deleted.
 */
package com.belnonex.evmelix.event_bus_event.file;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.eventbus.Event;

public class FileDeletedEvent implements Event {
    final public FileInfo file;

    public FileDeletedEvent(FileInfo file){
        this.file = file;
    }
}
