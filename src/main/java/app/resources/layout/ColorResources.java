/*
 * Empty marker interface extending ResourceMarker with no members of its own.
 */
package app.resources.layout;

import camera.capture.ResourceMarker;

public interface ColorResources extends ResourceMarker {
}
