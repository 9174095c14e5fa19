package app.registry;

public abstract class SafeDescriber {
    /**
     * Returns null instead of failing when the class behind Tr.d_2 cannot be loaded at run time.
     */
    public static String describeSafely() {
        try {
            return Tr.d_2.f.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
