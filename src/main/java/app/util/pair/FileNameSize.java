package app.util.pair;

/**
 * A simple data class that stores a name and a size.
 */
public class FileNameSize {

    /**
     * Name and size are set once in the constructor and never changed; a null name is stored as
     * given.
     */
    private String name;

    private long size;

    // Constructs a new FileNameSize instance with the specified name and size.
    public FileNameSize(String name, long size) {
        this.name = name;
        this.size = size;
    }

    // Returns the name.
    public String getName() {
        return this.name;
    }

    // Returns the size.
    public long getSize() {
        return this.size;
    }
}
