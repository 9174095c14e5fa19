package app.resources3;

/**
 * Compile-time constants: callers inline these values, so a change means recompiling them.
 */
public abstract class LayoutResources {
	public static final int detailLayout = 2130969456;
	public static final int listLayout = 2130969778;
	public static final int mainLayout = 2130968636;
}
