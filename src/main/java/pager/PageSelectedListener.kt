package pager

import androidx.viewpager.widget.ViewPager

/**
 * Calls onPageSelected with the position of each page the pager settles on.
 */
fun ViewPager.addOnPageSelectedListener(onPageSelected: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = onPageSelected(position)
    })
}
