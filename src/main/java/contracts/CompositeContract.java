package contracts;

import app.descriptor2.Descriptor;
import app.functional.Producer;
import io.reactivex.rxjava3.core.Maybe;

/**
 * A Producer whose invoke() yields the descriptor to use, or completes empty.
 */
public interface CompositeContract extends Producer {
    Maybe<Descriptor> invoke();
}
