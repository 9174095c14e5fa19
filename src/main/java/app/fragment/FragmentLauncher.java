package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * Parcelable, so a launcher can be passed inside a Bundle or Intent and produce the same fragment
 * later.
 */
public abstract class FragmentLauncher implements Parcelable
{
    /**
     * A method to instantiate a fragment and setup it's arguments
     */
    public Fragment createFragment(Context context, Class fragmentClass)
    {
        // prepareArguments runs before buildArguments, so any state it sets up is already in place
        // when the arguments bundle is built.
        prepareArguments(context);
        return Fragment.instantiate(context, fragmentClass.getName(), buildArguments(context));
    }

    /**
     * A method to create fragment arguments bundle; will be called from createFragment
     */
    abstract public Bundle buildArguments(Context context);

    /**
     * A preparation step before launching a fragment; will be called from createFragment
     */
    abstract public void prepareArguments(Context context);

}
