package dimensions;

import android.content.Context;

import com.belnonex.evmelix.R;

/**
 * The breadcrumb bars' start and end padding, read from the app's dimension resources.
 */
public class ResourceBreadcrumbsDimensions implements BreadcrumbsDimensions {
    private final Context context;

    public ResourceBreadcrumbsDimensions(Context context) {
        this.context = context;
    }

    @Override
    public int getStartPadding() {
        return context.getResources().getDimensionPixelSize(R.dimen.breadcrumbs_start_padding);
    }

    @Override
    public int getEndPadding() {
        return context.getResources().getDimensionPixelSize(R.dimen.breadcrumbs_end_padding);
    }
}
