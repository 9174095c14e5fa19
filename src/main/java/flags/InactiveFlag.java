/*
 * Singleton Flag that always reports inactive; its private constructor blocks other instances.
 */
package flags;

public class InactiveFlag implements Flag
{
    public static final InactiveFlag INSTANCE = new InactiveFlag();

    private InactiveFlag()
    {
    }

    @Override public boolean isActive()
    {
        return false;
    }
}
