package camera.capture;

/**
 * Marker type that resource-group interfaces (app.resources.layout.ColorResources, DimenResources) extend.
 */
public interface ResourceMarker {
}
