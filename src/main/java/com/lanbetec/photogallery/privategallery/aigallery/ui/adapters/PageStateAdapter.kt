/*
 * Feeds a fixed list of BaseFragment pages to a ViewPager2 and can pair each page with a title.
 * createFragment and getItem both return the instance stored at that index rather than building a
 * new one.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lanbetec.photogallery.privategallery.aigallery.ui.base.BaseFragment

open class PageStateAdapter<E : BaseFragment>(
    fragmentActivity: FragmentActivity,
    fragments: List<E>
) : FragmentStateAdapter(fragmentActivity) {

    private var items: List<E> = fragments
    private var titles: List<String>? = null
    constructor(
        fragmentActivity: FragmentActivity,
        titles: List<String>?,
        fragments: List<E>
    ) : this(fragmentActivity, fragments) {
        this.titles = titles
    }


    /**
     * Returns the Fragment for the provided `position`.
     *
     * @param position Position of the Fragment to return
     * @return the Fragment for the provided `position`.
     */
    fun getItem(position: Int): E {
        return items[position]
    }

    override fun createFragment(position: Int): Fragment {
        return items[position] as Fragment
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getTitle(position: Int): String {
        // Returns an empty string when titles are null or empty or the position falls outside
        // them; with two titles, position 2 gives "".
        return if (titles?.isNullOrEmpty() == false && position >= 0 && position < titles!!.size) titles!![position] else ""
    }


}
