/*
 * Shows a swipeable run of education slides for one education type, followed by a closing page
 * with a link, and reports page views and cancels to analytics. initContent resolves the type's
 * text and animation string arrays by name, then onInitPager wires a ViewPager2 to
 * EducationSlideAdapter and a page-change callback. The adapter tags each slide's root view with
 * its position. The callback uses that tag to find the slide's animation view as pages settle, are
 * dragged or get selected. The next button shows on slides and hides on the closing page, and
 * finish applies a fade and slide-down transition for deep-linked or modal launches.
 */
package au.com.zenroto.android.feature.education

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.flow.FlowClickListener
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.navigationview.ListItemView
import au.com.zenroto.android.feature.education.databinding.ActivityEducationBinding

import com.airbnb.deeplinkdispatch.DeepLink
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory

import javax.inject.Inject

import slides.LearnMoreClickListener
import slides.LogoutCallable
import slides.SlideClickListener

import timber.log.Timber

@DeepLink("zenroto://collectionpoint.education")
class EducationActivity : BaseActivity() {

    companion object {
        /**
         * Index of the first page shown. It is also the starting value of the callback's
         * lastSelectedPage, so that page is not reported a second time when the pager first goes
         * idle on it.
         */
        const val defaultIndex = 0
    }

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    lateinit var binding: ActivityEducationBinding

    /**
     * Supplies the education type whose key builds every resource name here, plus the deep link
     * and modal flags read in finish. Its type must be set before initContent runs.
     */
    @JvmField
    var navigationModel = EducationActivityNavigationModel()

    override fun initListeners() {
        super.initListeners()

        binding.nextBtn.setOnClickListener(FlowClickListener(this, 15))
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // binding is assigned here, and initListeners reads binding.nextBtn, so initListeners must
        // not run before this.
        binding = ActivityEducationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.let {
            it.q(false)
        }

        // Inside this block this is the type's key, so for a key k the arrays looked up are
        // k_education and k_animation. getIdentifier yields 0 for a missing name, and
        // getStringArray then throws Resources.NotFoundException.
        with(navigationModel.educationType.key) {
            // Attempt to pick text and animation file for this education type
            try {
                educationText = resources.getStringArray(
                    resources.getIdentifier(
                        "${this}_education",
                        "array",
                        packageName
                    )
                )

                educationAnimation = resources.getStringArray(
                    resources.getIdentifier(
                        "${this}_animation",
                        "array",
                        packageName
                    )
                )
            } catch (e: Resources.NotFoundException) {
                Timber.d(this, e)
                // Finishing and returning here keeps onInitPager from running while educationText
                // or educationAnimation is still unset, which would throw on first access.
                finish()
                return
            }
        }

        Timber.d(navigationModel.educationType.key)

        onInitPager()
    }

    /**
     * Looks up the string named <key>_education_title; if it is missing, getIdentifier returns 0.
     */
    override fun getTitleRes(): Int {
        // Education Title
        return resources.getIdentifier(
            "${navigationModel.educationType.key}_education_title", "string",
            packageName
        )
    }

    /**
     * Resolves analytics_<key>_education, which serves both as the page name and as the prefix of
     * each slide report.
     */
    override fun getAnalyticsTrackRes(): Int {
        return resources.getIdentifier(
            "analytics_${navigationModel.educationType.key}_education", "string",
            packageName
        )
    }

    /**
     * Left empty, so nothing runs here for this screen.
     */
    override fun applyDefaultBehaviour() {}

    /**
     * One entry per slide; the closing page has none. educationAnimation is read at the same
     * indices, so it must be at least as long.
     */
    lateinit var educationText: Array<String>

    lateinit var educationAnimation: Array<String>

    private fun onInitPager() {
        binding.pager.apply {
            // Keeps up to three pages on each side of the current one attached, so
            // getAnimationViewAt can still find neighbouring slides by tag.
            offscreenPageLimit = 3

            // Registering for page changes
            registerOnPageChangeCallback(callback)

            // set adapter
            adapter = EducationSlideAdapter(this@EducationActivity)

            binding.pageIndicator.setViewPager(this)

            // set current page
            setCurrentItem(defaultIndex, false)

            // Analytics
            trackReferralPage(defaultIndex, referralPage)
        }
    }


    /**
     * Animation view of the page with the given tag, if attached.
     */
    private fun getAnimationViewAt(page: Int): LottieAnimationView? {
        // Tags are the Int positions set in onBindViewHolder. This returns null for the untagged
        // closing page and for any slide not currently attached.
        return binding.pager.findViewWithTag<View?>(page)
            ?.findViewById(R.id.lottie_animation_view)
    }

    /**
     * Listener listening to page changes.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        // Last page already reported. It starts at defaultIndex because onInitPager reports that
        // page itself.
        var lastSelectedPage = defaultIndex

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {

            // A zero pixel offset means the pager rests exactly on position. The size check leaves
            // out the closing page, which has no animation.
            if (positionOffsetPx == 0 && position < educationText.size) {
                getAnimationViewAt(position)?.let {
                    if (!it.t.i()) {
                        it.alpha = 1F
                        it.g()
                    }
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Reports only when the pager settles on a page different from the last reported one.
            // The report text ends with the zero-based index, while trackReferralPage sends the
            // one-based number. Settling on the third slide therefore gives a text ending in 2 and
            // a slide value of 3.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // only record/track new/different ones.
                if (lastSelectedPage != binding.pager.currentItem) {

                    // check the current position against previous position.
                    lastSelectedPage = binding.pager.currentItem

                    // Create track report.
                    val reportToTrack = String.format("${getString(getAnalyticsTrackRes())} ${
                    getString(R.string.analytics_slide)
                    } $lastSelectedPage")

                    // track the report
                    trackReferralPage(lastSelectedPage, reportToTrack)
                }
            }
            // 1 is ViewPager2.SCROLL_STATE_DRAGGING, so when a drag starts, every attached slide's
            // animation view is handled, the current one included.
            if (state == 1) {

                for (index in educationText.indices) {
                    // Pause all the unattended lottieAnimationView
                    getAnimationViewAt(index)?.let {
                        it.x = false
                        it.t.j()
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            // Pages 0 to size - 1 are slides, and index size is the closing page. With three
            // texts, pages 0, 1 and 2 show the next button and page 3 hides it.
            if (position < educationText.size) {
                binding.nextBtn.visibility = View.VISIBLE

                getAnimationViewAt(position)?.let {
                    if (!it.t.i()) {
                        it.alpha = 1F
                        it.f()
                    }
                }
            } else {
                binding.nextBtn.visibility = View.GONE
            }

        }
    }

    /**
     * Reports a page view with the given text under the referral page key and sends the slide
     * number one-based, so position 0 goes out as 1.
     */
    private fun trackReferralPage(position: Int, referralPage: String) {
        // Tracking referral page
        getAnalyticsManager().trackState(
            hashMapOf(getString(R.string.analytics_referral_page) to referralPage),
            AnalyticsUtil.getPageName(this, getAnalyticsTrackRes()),
            getString(R.string.analytics_slide), position.plus(1).toString()
        )
    }

    /**
     * Builds the action name from the page name, the slide label and the one-based slide number,
     * and forwards pairSlot's string resource ids as varargs.
     */
    private fun trackCancelEvent(position: Int, pairSlot: IntArray) {

        getAnalyticsManager().trackAction(
            AnalyticsUtil.join(
                AnalyticsUtil.getPageName(this, getAnalyticsTrackRes()),
                getString(R.string.analytics_slide),
                position.plus(1).toString()
            ), *pairSlot
        )
    }

    private inner class EducationSlideAdapter(private val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        private val typeSlideItem = 1
        private val typeLastPage = 2

        override fun getItemCount(): Int {
            // Since we are padding +1 to educationText, to display last screen separately.
            return educationText.size + 1
        }

        /**
         * Only the last position gets typeLastPage. With four texts itemCount is 5: positions 0 to
         * 3 are slides and 4 is the closing page.
         */
        override fun getItemViewType(position: Int): Int {
            // catch the type of layout
            return if (position < itemCount - 1) typeSlideItem else typeLastPage
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int,
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                typeSlideItem -> EducationSlideHolder(
                    inflater.inflate(
                        R.layout.education_slide_item,
                        parent, false
                    )
                )

                else -> EducationEndSlideHolder(
                    inflater.inflate(
                        R.layout.education_slide_end,
                        parent, false
                    )
                )
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {


            // Uses the same test as getItemViewType, so the cast below matches the holder
            // onCreateViewHolder built for this position. If the two tests differed, the cast
            // would throw ClassCastException.
            if (position < itemCount - 1) {
                // Indexed like educationText, so an animation array shorter than the text array
                // throws here.
                val slideAnimation = educationAnimation[position]
                // Create a LottieTask create composition
                val composition = LottieCompositionFactory.b(context, slideAnimation)

                // Typecast view into slider holder.
                (holder as EducationSlideHolder).apply {

                    // Get text message
                    val educationText = educationText[position]

                    // Get device resolution
                    val resolutionWidth = windowManager.defaultDisplay.run {
                        Point().run {
                            getSize(this)
                            // full display width
                            x
                        }
                    }

                    // Adjust width and height of animations view
                    val animationView =
                        animationView.apply {
                            // Width and height both get the display width, which gives a square
                            // view. layoutParams is present because the layout was inflated with
                            // parent as root.
                            layoutParams.width = resolutionWidth
                            layoutParams.height = resolutionWidth
                        }

                    // Switch the drawable flag on once, refreshing an already set composition
                    animationView.t.let {
                        if (!it.y) {
                            it.y = true
                            if (it.e != null) {
                                it.c()
                            }
                        }
                    }

                    // Register the holder on the composition task.
                    composition.b(LearnMoreClickListener(this))

                    // The animation listener gets 0 as its last argument and the text listener
                    // gets 1; otherwise both get this holder and the activity.
                    animationView.setOnClickListener(SlideClickListener(this, this@EducationActivity, 0))

                    // store position in tag.
                    rootView.tag = adapterPosition

                    // Update the textView
                    textView.apply {
                        text = educationText
                        // Inside textView.apply this is the TextView, so the holder is passed by
                        // name.
                        setOnClickListener(SlideClickListener(holder, this@EducationActivity, 1))

                    }
                }

            } else {
                (holder as EducationEndSlideHolder).apply {

                    // For a key k this reads "k Education learn more", and it is handed to the
                    // link's listener.
                    val featureName = "${navigationModel.educationType.key} Education learn more"
                    // PARCEL_LOCKER picks the parcel locker icon and texts; every other type gets
                    // the post office icon and the parcel collect texts.
                    val isParcelType = isParcelLocker

                    val ineligibleIcon =
                        if (isParcelType) R.drawable.ic_ineligible_parcel_locker_round
                        else R.drawable.ic_ineligible_post_office_round
                    icon.setImageDrawable(getDrawable(ineligibleIcon))

                    val contentResId =
                        if (isParcelType) R.string.parcel_locker_education_end_content1
                        else R.string.parcel_collect_education_end_content1

                    body.setText(getString(contentResId))

                    val internetAddressResId =
                        if (isParcelType) R.string.parcel_locker_education_end_content2
                        else R.string.parcel_collect_education_end_content2

                    link.apply {
                        setTitle(getString(internetAddressResId))
                        setOnClickListener(LogoutCallable(this@EducationActivity, position, holder, featureName))
                    }
                }
            }

        }

    }

    /**
     * Slider holders
     */
    inner class EducationSlideHolder(
        val rootView: View,
    ) : RecyclerView.ViewHolder(rootView) {
        val animationView: LottieAnimationView = rootView.findViewById(R.id.lottie_animation_view)
        val textView: TextView = rootView.findViewById(R.id.education_text_view)
    }

    /**
     * End slide holder
     */
    inner class EducationEndSlideHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.education_icon)
        val body: TextView = view.findViewById(R.id.education_body)
        val link: ListItemView = view.findViewById(R.id.education_link)
        /**
         * Worked out when the holder is created, from the activity's navigationModel, which this
         * inner class can reach.
         */
        val isParcelLocker = navigationModel.educationType == EducationType.PARCEL_LOCKER
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cancel_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuCancel) {
            // Reports the close with the current page before finishing; both ids are string
            // resources passed through to trackAction.
            trackCancelEvent(binding.pager.currentItem,
                intArrayOf(R.string.analytics_button, R.string.analytics_close)
            )

            finish()
            return false
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onBackPressed() {
        // Goes straight to finish without calling super.onBackPressed, so the transition choice in
        // finish also applies to back presses.
        finish()

    }

    override fun finish() {
        super.finish()
        // Both flags are nullable, and == true counts null as false. Because isModalScreen
        // defaults to true, the fade and slide-down transition applies unless that flag is changed
        // and isDeepLink is not true.
        if (navigationModel.isDeepLink == true || navigationModel.isModalScreen == true) {
            overridePendingTransition(
                android.R.anim.fade_in,
                R.anim.dialog_slide_down
            )
        }
    }
}
