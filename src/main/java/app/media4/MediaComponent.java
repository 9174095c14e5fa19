/*
 * Generic F-to-T transformer type that adds no members to app.lifecycle2.Transformer.
 */
package app.media4;

import app.lifecycle2.Transformer;

public interface MediaComponent<F, T> extends Transformer<F, T> {
}
