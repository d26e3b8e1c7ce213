/*
 * Renders one article of a consignment: its tracking number, current milestone, latest event or
 * exception panel, history, and action buttons. showArticle stores the consignment and article,
 * then runs a chain of private setters, each toggling one group of views. Most click handlers read
 * onArticleDetailsClickListener only when clicked, so a listener set later still receives those
 * clicks. Injected services decide whether some buttons appear: login state for locker and
 * collection buttons, and a feature flag for the image button.
 */
package au.com.zenroto.android.feature.track.view.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.track.databinding.ViewArticleDetailsBinding
import au.com.zenroto.android.feature.track.helper.ConsignmentMilestoneColorMapper
import au.com.zenroto.android.feature.track.model.domain.Article
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.Detail
import au.com.zenroto.android.feature.track.model.domain.canViewVelveRixImage
import au.com.zenroto.android.feature.track.view.list.ExceptionViewActionListener
import au.com.zenroto.android.feature.track.view.list.ParcelLockerActionListener
import javax.inject.Inject
import toothpick.Toothpick

/**
 * Displays the details of an article
 * Such as the latest update and delivery information
 */
class ArticleDetailsView : LinearLayout {

    /**
     * Inflated when the view is built, before the init block runs. ArticleDetailsViewPager also
     * reaches into this binding to collapse the history.
     */
    val binding: ViewArticleDetailsBinding = ViewArticleDetailsBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var inputManager: InputMethodManager

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    /**
     * The event view gets a copy of this reference during showArticle, so changing it afterwards
     * does not reach that view until the next showArticle.
     */
    var onArticleDetailsClickListener: OnArticleDetailsClickListener? = null
    /**
     * Stays null until showArticle first succeeds. Click handlers read it when they fire.
     */
    private var consignment: Consignment? = null
    private var article: Article? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Fills the @Inject fields from the two named scopes. credentialStore and appConfigManager
        // must be set before showArticle reads them.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        orientation = VERTICAL
    }

    fun showArticle(consignment: Consignment?, articleIndex: Int) {
        if (consignment == null) return
        // A null articles list ends the call silently. articleIndex must lie inside the list,
        // because get throws for any other index.
        val article = consignment.articles?.get(articleIndex) ?: return

        this.consignment = consignment
        this.article = article

        binding.apply {
            // Hidden only when the list has exactly one article. A null list gives null != 1, so
            // the divider is shown.
            viewDivider.isVisible = consignment.articles?.size != 1

            txtTrackingId.isVisible = true
            // Both milestone views are reset to hidden, so a reused view shows them only when a
            // Current milestone is found below.
            milestoneTextView.isVisible = false
            milestoneDescriptionTextView.isVisible = false
            txtTrackingId.text = article.articleId

            // Long press allows user to copy tracking number
            txtTrackingId.setOnLongClickListener {
                // The id is used as both the clip label and its text. The listener returns true,
                // so the long press is consumed.
                article.articleId.let { articleId ->
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText(articleId, articleId)
                    clipboard?.setPrimaryClip(clip)
                    Toast
                        .makeText(context, context.getString(R.string.th_track_item_copy), Toast.LENGTH_SHORT)
                        .show()
                }
                true
            }

            // Runs before the size check, so the skeleton state updates even when the article has
            // no details.
            setLoadingView(article)
            // With empty details none of the views below are updated, and they keep whatever a
            // previous call left.
            if (article.details.size > 0) {
                setInternationalTrackingUrl(article.details)

                val milestones = article.details[0].milestones
                // hasExceptions is true when the first detail has milestones. It does not test for
                // exceptions themselves.
                val hasExceptions = !milestones.isNullOrEmpty()
                val lastEvent = article.lastEvent
                // For example, when milestones exist but lastEvent is null, the exception view is
                // shown and the event and recent update views are hidden.
                val hasEvents = hasExceptions && lastEvent != null
                exceptionView.isVisible = !hasEvents
                eventView.isVisible = hasEvents
                recentUpdateView.isVisible = hasEvents

                if (hasExceptions && lastEvent != null) {
                    if (!milestones.isNullOrEmpty()) {
                        // Only the first milestone whose status is exactly "Current" is shown. If
                        // none matches, both milestone views stay hidden from the reset above.
                        milestones.find { it.status == "Current" }
                            ?.let {
                                val color = ConsignmentMilestoneColorMapper.mapMilestoneColor(it.name)
                                milestoneTextView.apply {
                                    setTextColor(color)
                                    isVisible = true
                                }.text = it.name
                                milestoneDescriptionTextView.apply {
                                    // A null or empty description hides its view, but the text is
                                    // still assigned.
                                    isVisible = !it.description.isNullOrEmpty()
                                }.text = it.description
                            }
                    }

                    binding.eventView.apply {
                        setOnArticleDetailsClickListener(this@ArticleDetailsView.onArticleDetailsClickListener)
                        val tooltipText = article.details.firstOrNull()?.toolTipText
                        setEvent(lastEvent, tooltipText)
                    }
                } else {
                    val exceptionView = binding.exceptionView
                    exceptionView.setArticle(article)
                    // Retry reads the listener at click time, not at bind time.
                    exceptionView.binding.retryBtn.setOnClickListener { onArticleDetailsClickListener?.onArticleDetailsRetry() }
                }

                binding.trackHistoryView.setArticle(article)

                scrollTo(0, top)

                // A null result counts as false. Awaiting collection hides the recent update view
                // even when hasEvents made it visible.
                if (article.isAwaitingCollection() == true) {
                    binding.recentUpdateView.isVisible = false
                }

                // Order matters here: setCollectionDetails must run after setOpenParcelLocker,
                // because it hides the location hours button that the earlier call may have shown.
                setOpenParcelLocker(article)
                setCollectionDetails(article)
                setCollectionDelegation(article)
                setVelveRixImage(consignment)
            }
        }
    }

    /**
     * Reports the position of the track history when it gets expanded
     */
    fun onSelected() {
        // Replaces any earlier expand listener. The history's top offset is reported only when a
        // toggle leaves it expanded; collapsing reports nothing.
        binding.trackHistoryView.setOnExpandListener {
            if (onArticleDetailsClickListener != null && binding.trackHistoryView.binding.expandableLayout.isExpanded) {
                onArticleDetailsClickListener?.onArticleSelected(binding.trackHistoryView.top)
            }
        }
    }

    private fun setInternationalTrackingUrl(details: List<Detail>) {
        // Reads only the first detail. first() throws on an empty list, so callers must pass a
        // non-empty one, as showArticle does.
        val url = details.first().internationalTracking?.href
        binding.internationalTracking.isVisible = url != null
        if (url != null) {
            // The position passed is always 0 from this view.
            binding.internationalTrackingBtn.setOnClickListener { onArticleDetailsClickListener?.onInternationalTrackingClicked(0, url) }
        }
    }

    private fun setLoadingView(it: Article?) {
        // When a last event exists but lacks a description or an event code, the skeleton is
        // shown, the details are hidden and history clicks are disabled. In every other case,
        // including a null event, the skeleton is hidden.
        if (it?.lastEvent != null && (it.lastEvent?.description == null || it.lastEvent?.eventCode == null)) {
            binding.apply {
                loadingSkeletonView.startLoading()
                trackHistoryView.setEnable(false)
                details.isVisible = false
            }
        } else {
            binding.apply {
                trackHistoryView.setEnable(true) // Handle the tracking history click if the last event description/code is not null
                details.isVisible = true
            }
            binding.loadingSkeletonView.stopLoading()
        }
    }

    /**
     * Show / hide open parcel locker button
     */
    private fun setOpenParcelLocker(article: Article) {
        binding.apply {
            // The button needs both the article flag and a logged-in user. Its click listener is
            // attached even while it is hidden.
            openLockerBtn.isVisible = article.showOpenLockerBtn() && credentialStore.isLoggedIn()
            openLockerBtn.setOnClickListener {
                onArticleDetailsClickListener?.onOpenLockerClicked(consignment, article, this@ArticleDetailsView.findFocus())
            }
            locationHoursBtn.apply {
                val showLocationHours = article.showLocationHours() && credentialStore.isLoggedIn()
                // When hidden, no new listener is set, so the button keeps any listener from an
                // earlier article.
                if (showLocationHours) {
                    setOnClickListener {
                        onArticleDetailsClickListener?.onArticleLockerClicked(consignment, article, this@ArticleDetailsView.findFocus())
                    }
                }

                isVisible = showLocationHours
            }
        }
    }

    private fun setCollectionDetails(article: Article) {
        binding.collectionDetailsBtn.apply {
            // The value just assigned is read back below to decide whether location hours must
            // give way.
            isVisible = article.showCollectionDetails() && credentialStore.isLoggedIn()

            // If the collection details button is shown, make sure the location hours button is hidden
            if (this.isVisible) {
                binding.locationHoursBtn.isVisible = false
            }

            setOnClickListener {
                onArticleDetailsClickListener?.onCollectionLinkClicked(consignment, article)
            }
        }
    }

    private fun setCollectionDelegation(article: Article) {
        binding.collectionDelegationBtn.apply {
            // Unlike the locker and collection buttons, this one does not check login state.
            isVisible = article.showCollectionDelegation()
            setOnClickListener {
                onArticleDetailsClickListener?.onDelegateClicked(consignment, article)
            }
        }
    }

    private fun setVelveRixImage(consignment: Consignment) {
        binding.apply {
            // Shown only when the consignment allows the image and the "safe_drop_image" flag is
            // enabled.
            velveRixImageBtn.isVisible = consignment.canViewVelveRixImage() && appConfigManager.isFeatureEnabled("safe_drop_image")
            velveRixImageBtn.setSafeClickListener {
                // Uses the stored article field, which showArticle sets before this listener can
                // be attached.
                onArticleDetailsClickListener?.onDeliveryActionClicked(consignmentId = consignment.consignmentId, articleId = article!!.articleId)
            }
        }
    }

    /**
     * Listens to article details events
     */
    interface OnArticleDetailsClickListener : ParcelLockerActionListener, ExceptionViewActionListener {
        fun onConsignmentSelected(consignment: Consignment)
        /**
         * From this view, position is the history view's top offset in pixels.
         */
        fun onArticleSelected(position: Int)
        fun onArticleDetailsRetry()
        fun onInternationalTrackingClicked(position: Int, url: String)
        fun onDeliveryActionClicked(consignmentId: String, articleId: String)
    }
}
