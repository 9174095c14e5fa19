/*
 * Marker interface that extends Producer without adding members, giving it a separate named type.
 */
package app.upload.api;

import app.functional.Producer;

public interface RequestProducer extends Producer {
}
