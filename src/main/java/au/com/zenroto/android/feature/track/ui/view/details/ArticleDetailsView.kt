/*
 * Renders one article of a consignment as a vertical card with its id, current milestone, either
 * the last event or an exception panel, its history, and action buttons. The owner calls
 * bindArticle with a consignment and an index. That call stores both and shows either a loading
 * skeleton or the content. It picks the event view or the exception view, then sets up each button
 * through the private helpers. Button visibility depends on the article's own checks, the login
 * state from the credential store and a feature flag from the app config manager. Clicks go to
 * onArticleDetailsClickListener, either directly or through ArticleDetailsClickListener objects
 * built with this view and an integer.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import app.track.callbacks.ArticleDetailsClickListener
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.isVisible
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.track.helper.ConsignmentMilestoneColorMapper
import au.com.zenroto.android.feature.track.model.Article
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.Detail
import au.com.zenroto.android.feature.track.model.canViewVelveRixImage
import au.com.zenroto.android.feature.track.ui.databinding.ViewArticleDetailsBinding
import au.com.zenroto.android.feature.track.ui.view.list.ExceptionViewActionListener
import au.com.zenroto.android.feature.track.ui.view.list.ParcelLockerActionListener
import javax.inject.Inject
import toothpick.Toothpick

class ArticleDetailsView : LinearLayout {

    companion object {
        /**
         * Used as the zero x offset when scrolling and as the fallback height in
         * ArticleDetailsViewPager.onMeasure.
         */
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var inputManager: InputMethodManager

    /**
     * This is a property initializer, so it runs before any constructor body and inflates the
     * layout into this view.
     */
    val binding = ViewArticleDetailsBinding.inflate(LayoutInflater.from(context), this)

    var article: Article? = null
    var consignment: Consignment? = null
    /**
     * Must be set before bindArticle, because the event view copies it during binding.
     */
    var onArticleDetailsClickListener: OnArticleDetailsClickListener? = null

    /**
     * onLockerSelected and onCollectRequested, used by the button helpers, come from the two
     * parent listener interfaces.
     */
    interface OnArticleDetailsClickListener :
        ParcelLockerActionListener, ExceptionViewActionListener {
        fun onEventDetailsClick(position: Int, eventDetailsCode: String)
        fun onRefreshRequested()
        fun onMilestoneSelected(position: Int)
        fun onConsignmentClick(consignment: Consignment)
        fun onTrackingLinkClick(internationalUrl: String?, title: String?)
    }

    constructor(context: Context) : this(context, null)

    /**
     * The injected fields are filled here; credentialStore and appConfigManager are read during
     * bindArticle.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        orientation = VERTICAL
    }

    /**
     * This constructor does not delegate to the others, so it repeats the injection and
     * orientation setup.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        orientation = VERTICAL
    }

    fun bindArticle(consignment: Consignment?, articleIndex: Int) {
        // A null consignment or article list returns early and leaves the view as it was. The
        // index must lie within the article list, because get throws otherwise.
        val article = consignment?.articles?.get(articleIndex) ?: return
        this@ArticleDetailsView.consignment = consignment
        this@ArticleDetailsView.article = article
        binding.apply {
            // The divider is hidden only when the consignment has exactly one article.
            divider.isVisible = consignment.articles?.size != 1
            historyTitleText.isVisible = true
            // Status and date are reset to hidden on every bind and are shown again only when a
            // "Current" milestone is found below.
            statusText.isVisible = false
            dateText.isVisible = false
            historyTitleText.text = article.articleId
            // a long press copies the article id
            historyTitleText.setOnLongClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(article.articleId, article.articleId))
                true
            }

            setLoadingView(article)

            // With no details, everything after this point is skipped, so the event, exception,
            // history and button views keep whatever the previous bind set.
            if (article.details.isNotEmpty()) {
                setInternationalTrackingUrl(article.details)
                val milestone = article.details[0].milestones
                val shouldShowEventView =
                    !milestone.isNullOrEmpty() && article.lastEvent != null
                exceptionView.isVisible = !shouldShowEventView
                eventView.isVisible = shouldShowEventView
                noteText.isVisible = shouldShowEventView
                if (shouldShowEventView) {
                    article.lastEvent?.run {
                        // If no milestone has status "Current", the status and date texts stay
                        // hidden.
                        val currentMilestone = milestone?.find { it.status == "Current" }
                        currentMilestone?.let {
                            val milestoneColor =
                                ConsignmentMilestoneColorMapper.mapMilestoneColor(currentMilestone.name)
                            statusText.setTextColor(milestoneColor)
                            statusText.isVisible = true
                            statusText.text = currentMilestone.name
                            dateText.isVisible =
                                !currentMilestone.description.isNullOrEmpty()
                            dateText.text = currentMilestone.description
                        }

                        eventView.onArticleDetailsClickListener = onArticleDetailsClickListener
                        // Inside run, this is the article's last event. It is passed along with
                        // the first detail's tooltip text.
                        eventView.setEvent(this, article.details.firstOrNull()?.toolTipText)
                    }
                } else {
                    exceptionView.setArticle(article)
                    exceptionView.binding.watchForUpdatesBtn.setOnClickListener(ArticleDetailsClickListener(this@ArticleDetailsView, 3))
                }
                historyView.setArticle(article)
                // The y scroll offset is this view's own top coordinate within its parent.
                scrollTo(DEFAULT_FLAG, top)

                // This must follow the earlier noteText assignment, so that awaiting-collection
                // articles hide the note even when the event view shows.
                if (article.isAwaitingCollection) {
                    binding.noteText.isVisible = false
                }
                // Order matters: setOpenParcelLocker sets the tertiary button's visibility, then
                // setCollectionDetails hides it again when the secondary button shows.
                setOpenParcelLocker(article)
                setCollectionDetails(article)
                setCollectionDelegation(article)
                setVelveRixImage(consignment)
            }
        }
    }

    private fun setLoadingView(article: Article) {
        // Content counts as loading only when a last event exists but lacks a description or an
        // event code. An article with no last event shows its content.
        if (article.lastEvent != null &&
            (article.lastEvent?.description == null || article.lastEvent?.eventCode == null)
        ) {
            binding.loadingSkeleton.startAnimations()
            binding.historyView.setEnable(false)
            binding.contentLayout.isVisible = false
        } else {
            binding.historyView.setEnable(true)
            binding.contentLayout.isVisible = true
            binding.loadingSkeleton.stopAnimations()
        }
    }

    private fun setCollectionDelegation(article: Article) {
        binding.primaryButton.isVisible = article.showCollectionDelegation()
        binding.primaryButton.setOnClickListener(ArticleDetailsClickListener(this, 1))
    }

    private fun setCollectionDetails(article: Article) {
        binding.secondaryButton.isVisible = article.showCollectionDetails()
        // Ensures the secondary and tertiary buttons are never visible together.
        if (binding.secondaryButton.isVisible) {
            binding.tertiaryButton.isVisible = false
        }
        binding.secondaryButton.setOnClickListener {
            onArticleDetailsClickListener?.onLockerSelected(consignment, null)
        }
    }

    private fun setInternationalTrackingUrl(details: List<Detail>) {
        // first() does not throw here, because bindArticle calls this only when details is not
        // empty.
        val internationalTrackingUrl = details.first().internationalTracking?.href

        // hide the layout when there is no international tracking link
        binding.detailsLayout.isVisible = internationalTrackingUrl != null
        if (internationalTrackingUrl != null) {
            binding.titleText.setOnClickListener {
                // The tracking URL is passed in the event-code slot, with -1 as the position.
                onArticleDetailsClickListener?.onEventDetailsClick(-1, internationalTrackingUrl)
            }
        }
    }

    private fun setOpenParcelLocker(article: Article) {
        binding.footerButton.isVisible =
            article.showOpenLockerBtn() && credentialStore.isLoggedIn()
        binding.footerButton.setOnClickListener {
            onArticleDetailsClickListener?.onCollectRequested(consignment, null)
        }
        val showLocationHours = article.showLocationHours() && credentialStore.isLoggedIn()
        if (showLocationHours) {
            // The listener is set only when the button will show; otherwise the button is hidden
            // and keeps any earlier listener.
            binding.tertiaryButton.setOnClickListener(ArticleDetailsClickListener(this, 2))
        }
        binding.tertiaryButton.isVisible = showLocationHours
    }

    private fun setVelveRixImage(consignment: Consignment) {
        binding.closeButton.isVisible =
            consignment.canViewVelveRixImage() && appConfigManager.hasFeature("safe_drop_image")
        binding.closeButton.setSafeClickListener(ArticleDetailsClickListener(this, 0))
    }
}
