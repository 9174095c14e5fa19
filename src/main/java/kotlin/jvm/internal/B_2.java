/*
 * Base for property references that decodes two flag bits and changes its reflection behavior on
 * the second bit. Bit 0 becomes the boolean passed to CallableReference, and bit 1 is kept in a.
 * When a is set, getReflected throws, compute returns the object itself, and toString prints the
 * fallback text. equals and hashCode use owner, name and signature, and equals also checks the
 * bound receiver.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class B_2 extends CallableReference implements KProperty {
    // true when the reference points to a synthetic Java property
    private final boolean a;

    public B_2(Object receiver, Class owner, String name, String signature, int flags) {
        // Example: flags 3 sets both the superclass flag and a, flags 2 sets only a, and flags 1
        // sets only the superclass flag.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.a = (flags & 2) == 2;
    }

    @Override
    protected KProperty getReflected() {
        if (this.a) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        return (KProperty) super.getReflected();
    }

    @Override
    public KCallable compute() {
        // With a set, the object stands in for its own reflected form.
        if (this.a) {
            return this;
        }
        return super.compute();
    }

    /**
     * Two B_2 objects match on owner, name, signature and bound receiver. Any other
     * KProperty is compared against compute().
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof B_2) {
            B_2 that = (B_2) other;
            // Bound receivers may be null, hence Intrinsics.areEqual. Owner, name and signature
            // are compared with equals and must be non-null.
            if (!getOwner().equals(that.getOwner()) || !getName().equals(that.getName()) || !getSignature().equals(that.getSignature()) || !Intrinsics.areEqual(getBoundReceiver(), that.getBoundReceiver())) {
                return false;
            }
            return true;
        } else if (!(other instanceof KProperty)) {
            return false;
        } else {
            // The comparison is turned around: the other property is compared against this
            // reference's computed form.
            return other.equals(compute());
        }
    }

    @Override
    public int hashCode() {
        // The receiver is left out, which stays consistent with equals, because two equal B_2
        // objects always share owner, name and signature.
        return (((getOwner().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    @Override
    public String toString() {
        KCallable compute = compute();
        // When compute returns the object itself, as it does whenever a is set, the fallback text
        // is built instead of calling toString on itself again.
        if (compute != this) {
            return compute.toString();
        }
        return "property " + getName() + " (Kotlin reflection is not available)";
    }
}
