/*
 * Supplies ViewPager pages from the public views list, which the owner refills and then signals
 * with notifyDataSetChanged. instantiateItem adds the stored view itself to the container and
 * returns it as the page key, so isViewFromObject matches by identity and destroyItem removes that
 * same view. Page titles are built from each view's display title through the label provider.
 */
package app.navigation.viewpager;

import navigation.LabelProvider;
import navigation.PermissionListener;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import java.util.ArrayList;
import java.util.List;

/*
 * Pager adapter which is associated with pager nav view
 */
class NavigationPagerAdapter extends PagerAdapter {
    public final List views = new ArrayList();
    private final LabelProvider titleFormatter;

    public NavigationPagerAdapter(LabelProvider titleFormatter) {
        this.titleFormatter = titleFormatter;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after each
        // notifyDataSetChanged, so a refilled list never leaves old pages on screen.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleFormatter.getLabel(((PermissionListener)views.get(position)).getDisplayTitle());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NavigationView view = (NavigationView) views.get(position);
        container.addView((View) view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
