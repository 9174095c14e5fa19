/*
 * Generic F-to-T transformer type that adds no members to app.functional.Transformer.
 */
package app.media4;

import app.functional.Transformer;

public interface MediaScope<F, T> extends Transformer<F, T> {
}
