package com.belnonex.evmelix.db.dal;

import java.util.Date;

/**
 * One uploaded file in the upload history: where it went, its name and when. The id is 0 until
 * the entry is stored.
 */
public class UploadHistoryFile {
    private final long id;
    private final String path;
    private final String name;
    private final Date date;

    public UploadHistoryFile(String path, String name, Date date) {
        this(0L, path, name, date);
    }

    public UploadHistoryFile(long id, String path, String name, Date date) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }
}
