/*
 * Supplies a ViewPager with one ArticleDetailsView page per article in the consignment. Each new
 * page gets the shared click listener, is bound to its article index and is tagged with that
 * index. When a page becomes primary, the index is read back from the tag and the page is bound
 * again, so later changes to consignment or articleDetailsClickListener reach the visible page.
 */
package au.com.zenroto.android.feature.track.ui.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.view.details.ArticleDetailsView
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentArticlesFragment

class ArticlesViewPagerAdapter(private val context: Context) : PagerAdapter() {

    var consignment: Consignment? = null
    var articleDetailsClickListener: ConsignmentArticlesFragment? = null

    override fun isViewFromObject(view: View, `o`: Any): Boolean {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough to match them.
        return view == `o`
    }

    override fun getCount(): Int {
        // A null consignment or a null article list gives zero pages.
        return consignment?.articles?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence {
        return "${position + 1}"
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val articleDetailsComponent = ArticleDetailsView(context)
        articleDetailsComponent.onArticleDetailsClickListener = articleDetailsClickListener
        articleDetailsComponent.bindArticle(consignment, position)
        // This index tag is read back by setPrimaryItem, and ArticleDetailsViewPager looks pages
        // up by it through findViewWithTag.
        articleDetailsComponent.tag = position
        container.addView(articleDetailsComponent)
        return articleDetailsComponent
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // Objects that are not ArticleDetailsView pages are skipped by the safe cast.
        val articleDetailsComponent = `object` as? ArticleDetailsView
        articleDetailsComponent?.apply {
            val articleIndex = articleDetailsComponent.tag as Int
            articleDetailsComponent.onArticleDetailsClickListener = articleDetailsClickListener
            articleDetailsComponent.bindArticle(consignment, articleIndex)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
