/*
 * Single-method sink taking an upload-and-share file event for registration.
 */
package app.events6;

public interface EventRegistrar {
    void register(UploadAndShareFileEvent uploadAndShareFileEvent);
}
