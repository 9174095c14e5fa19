/*
 * Fans out ViewPager page-change events to any number of registered listeners. Each event loops
 * over a copy of the listener set, so a listener may add or remove listeners during a callback
 * without a ConcurrentModificationException, and such changes take effect from the next event. The
 * set's hash order means delivery order is not fixed, and adding the same listener twice keeps a
 * single entry.
 */
package app.pager2;

import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.Set;

public class PageChangeDispatcher implements ViewPager.OnPageChangeListener {
    private final Set<ViewPager.OnPageChangeListener> listeners = new HashSet<>();

    public void addListener(ViewPager.OnPageChangeListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(ViewPager.OnPageChangeListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (ViewPager.OnPageChangeListener listener : new HashSet<>(this.listeners)) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (ViewPager.OnPageChangeListener listener : new HashSet<>(this.listeners)) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (ViewPager.OnPageChangeListener listener : new HashSet<>(this.listeners)) {
            listener.onPageSelected(position);
        }
    }
}
