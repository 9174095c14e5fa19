/*
 * Base for function references with a fixed arity. It stores a receiver, owner, name, signature
 * and flags word, and bases equals and hashCode on all of them. Bit 0 of flags becomes e, and the
 * remaining bits, shifted right by one, become g. toString is handed to
 * Reflection.renderLambdaToString.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public abstract class a_2 implements l_2, Serializable {
    protected final Object a_5;
    private final int f;
    private final Class b_5;
    private final String c_4;
    private final String d_4;
    private final int g;
    private final boolean e;

    @Override
    public int getArity() {
        return f;
    }

    public a_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.a_5 = receiver;
        this.b_5 = owner;
        this.c_4 = name;
        this.d_4 = signature;
        boolean flagSet = true;
        if ((flags & 1) != 1) {
            flagSet = false;
        }
        this.e = flagSet;
        this.f = arity;
        // Example: flags 5 gives e true and g 2, and flags 4 gives e false and g 2.
        this.g = flags >> 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof a_2)) {
            return false;
        }
        a_2 that = (a_2) other;
        // Receiver and owner may be null and go through Intrinsics.areEqual. This object's name
        // and signature must be non-null, or equals throws NullPointerException.
        if (this.e != that.e || this.f != that.f || this.g != that.g || !Intrinsics.areEqual(this.a_5, that.a_5) || !Intrinsics.areEqual(this.b_5, that.b_5) || !this.c_4.equals(that.c_4) || !this.d_4.equals(that.d_4)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null receiver or owner adds 0 to the hash.
        if (this.a_5 != null) {
            result = this.a_5.hashCode();
        }
        result = (result * 31) + (this.b_5 != null ? this.b_5.hashCode() : 0);
        result = (result * 31) + this.c_4.hashCode();
        result = (result * 31) + this.d_4.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag
        // hashes as a Boolean would.
        result = (result * 31) + (this.e ? 1231 : 1237);
        result = (result * 31) + this.f;
        return (result * 31) + this.g;
    }

    @Override
    public String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
