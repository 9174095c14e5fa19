/*
 * Adapts a lambda to ViewPager2 so the caller is told the position of each newly selected page.
 */
package app.preview2

import androidx.viewpager2.widget.ViewPager2

class PageSelectedCallback(private val onPageSelected: (position: Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
    }
}
