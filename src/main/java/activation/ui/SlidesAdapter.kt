/*
 * Turns each activation slide into one pager page: a vertical list of that slide's benefits, added
 * to the pager's container when the page is made and removed when it is destroyed.
 */
package activation.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig

/**
 * The pages of the benefits pager: each slide is a list of its benefits, one [BenefitsAdapter] row
 * each.
 */
class SlidesAdapter(
    val slides: List<KeyboardActivationConfig.Slide>,
) : PagerAdapter() {

    override fun getCount(): Int = slides.size

    /**
     * instantiateItem returns the list view itself as the page key, so identity is the match.
     */
    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val list = RecyclerView(container.context)
        list.layoutManager = LinearLayoutManager(container.context)
        // A slide with null benefits shows an empty list.
        list.adapter = BenefitsAdapter(slides[position].benefitsList.orEmpty().toMutableList(), list)
        container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        // The cast holds because the page key is the list view.
        container.removeView(page as View)
    }
}
