package contracts;

import app.functional.Producer;

/**
 * Declares no members of its own; it only gives Producer a separate type name.
 */
public interface CompositeContract extends Producer {
}
