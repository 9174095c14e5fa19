/*
 * Passes its constructor arguments unchanged to z_2. p calls c() and then throws, so it never
 * returns a value.
 */
package kotlin.jvm.internal;

public class A_2 extends z_2 {
    public A_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object p(Object receiver, Object value) {
        c();
        throw null;
    }
}
