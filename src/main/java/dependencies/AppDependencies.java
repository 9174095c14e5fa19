package dependencies;

import androidx.viewpager.widget.ViewPager;

/**
 * Shared defaults of the view pager navigation: a new ComponentBuilder reads the page transformer
 * from here. Null keeps ViewPager's own sliding, with no transform applied to the pages.
 */
public final class AppDependencies {
    public static ViewPager.PageTransformer defaultPageTransformer = null;

    private AppDependencies() {
    }
}
