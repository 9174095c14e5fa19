/*
 * Creates a new SortDialogPresenter on each call. The Object overload casts to SortType, so any
 * other type throws ClassCastException before construction.
 */
package sort;

import android.content.Context;

import app.sort.SortType;
import presentation.Presenter;
import presentation.PresenterFactory;

public class SortDialogPresenterFactory implements PresenterFactory
{
    @Override
    public Presenter create(Context context, Object type)
    {
        return create(context, (SortType) type);
    }

    public Presenter create(Context context, SortType sortType)
    {
        return new SortDialogPresenter(context, sortType);
    }
}
