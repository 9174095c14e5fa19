package app.resources3;

/**
 * Compile-time constants inlined by callers; changing one means recompiling them.
 */
public abstract class DrawableResources {
	public static final int firstDrawable = 2131165480;
	public static final int secondDrawable = 2131165481;
}
