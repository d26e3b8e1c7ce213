/*
 * Supplies a ViewPager with one ArticleDetailsView per article of the consignment, and the page
 * object is the view itself. instantiateItem builds each page and tags it with its index.
 * setPrimaryItem re-applies the current listener and consignment to the page in focus, and
 * destroyItem removes the page.
 */
package au.com.zenroto.android.feature.track.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.view.details.ArticleDetailsView

class ArticlesViewPagerAdapter(val context: Context) : PagerAdapter() {

    var clickListener: ArticleDetailsView.OnArticleDetailsClickListener? = null
    
    var consignment: Consignment? = null
    
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * There are zero pages when no consignment or article list is set.
     */
    override fun getCount(): Int = consignment?.articles?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        
        if (obj is ArticleDetailsView) {
            // instantiateItem stored the page index in the tag.
            val articleIndex = obj.tag as Int
            
            obj.onArticleDetailsClickListener = clickListener
            obj.showArticle(consignment, articleIndex)
        }
    }

    /**
     * Labels are one-based, so position 0 shows "1".
     */
    override fun getPageTitle(position: Int): CharSequence = (position + 1).toString()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ArticleDetailsView(context, null)
        
        view.onArticleDetailsClickListener = clickListener
        view.showArticle(consignment, position)

        view.tag = position
        container.addView(view)
        return view
    }

}
