package app.registry;

public abstract class SafeDescriber {
    /**
     * Returns null instead of failing when the Kotlin runtime (KotlinVersion) cannot be loaded at run time.
     */
    public static String describeSafely() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
