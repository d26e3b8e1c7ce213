/*
 * Shows a swipeable education walkthrough for the parcel locker or parcel collect type read from
 * the navigation model. setUpContent looks up the string arrays "<prefix>_education" and
 * "<prefix>_animation" by name and hands them to a ViewPager2. Its adapter renders one slide per
 * text entry, loading the animation from the URL at the same index, then adds one closing slide
 * with a link. The page-change callback pauses animations while dragging, plays the animation of
 * the selected slide, hides the button on the closing slide and tracks page views. Slides are
 * found through a position tag that is set on each slide root when it is bound.
 */
package au.com.zenroto.android.feature.education.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.click.ClickDispatcher
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.view.navigationitem.ListItemView
import au.com.zenroto.android.feature.education.model.EducationType
import au.com.zenroto.android.feature.education.ui.databinding.ActivityEducationBinding
import com.airbnb.deeplinkdispatch.DeepLink
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import education.ui.CompositionListener
import education.ui.EducationEndSlideClickListener
import education.ui.SlideClickListener
import javax.inject.Inject
import kotlin.jvm.JvmField
import timber.log.Timber

/**
 * DeepLinkDispatch routes this URI to the activity; navigationModel.type is lateinit, so
 * setUpContent throws if no type has been set.
 */
@DeepLink("zenroto://collectionpoint.education")
class EducationActivity : BaseActivity() {

    companion object {
        /**
         * Index of the page shown first, also used in the label of the first tracked page.
         */
        const val initialPage = 0
    }

    /**
     * Slide texts; the size of this array sets the number of normal slides and the bounds checked
     * by the page callback.
     */
    lateinit var educationText: Array<String>

    /**
     * Animation URLs, read at the same index as educationText, so this array needs at least as
     * many entries.
     */
    lateinit var educationAnimation: Array<String>

    lateinit var binding: ActivityEducationBinding

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @JvmField
    var navigationModel: EducationActivityNavigationModel = EducationActivityNavigationModel()

    private fun bindClickListeners() {
        binding.button.setOnClickListener(ClickDispatcher(this, 6))
    }

    override fun setUpContent(savedInstanceState: Bundle?) {
        binding = ActivityEducationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()

        // Hides the up arrow; the screen closes through back or the info menu item, both of which
        // go through finish().
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Both branches differ only in the prefix; for PARCEL_LOCKER the arrays looked up are
        // "parcel_locker_education" and "parcel_locker_animation".
        when (navigationModel.type) {
            EducationType.PARCEL_LOCKER -> {
                try {
                    // getIdentifier returns 0 when no resource has that name, and
                    // getStringArray(0) then throws Resources.NotFoundException, which the catch
                    // below handles.
                    educationText = resources.getStringArray(
                        resources.getIdentifier(
                            "${EducationType.PARCEL_LOCKER.prefix}_education",
                            "array",
                            packageName,
                        ),
                    )
                    educationAnimation = resources.getStringArray(
                        resources.getIdentifier(
                            "${EducationType.PARCEL_LOCKER.prefix}_animation",
                            "array",
                            packageName,
                        ),
                    )
                } catch (e: Resources.NotFoundException) {
                    // When an array is missing, the activity logs and closes; the return stops
                    // pager setup from reading the uninitialised lateinit arrays.
                    Timber.d(EducationType.PARCEL_LOCKER.prefix, e)
                    finish()
                    return
                }
            }

            EducationType.PARCEL_COLLECT -> {
                try {
                    educationText = resources.getStringArray(
                        resources.getIdentifier(
                            "${EducationType.PARCEL_COLLECT.prefix}_education",
                            "array",
                            packageName,
                        ),
                    )
                    educationAnimation = resources.getStringArray(
                        resources.getIdentifier(
                            "${EducationType.PARCEL_COLLECT.prefix}_animation",
                            "array",
                            packageName,
                        ),
                    )
                } catch (e: Resources.NotFoundException) {
                    Timber.d(EducationType.PARCEL_COLLECT.prefix, e)
                    finish()
                    return
                }
            }
        }

        Timber.d(navigationModel.type.prefix)

        // Keeps up to three pages on each side of the current one built, so findViewWithTag can
        // reach neighbouring slides to pause or play them.
        binding.pager.offscreenPageLimit = 3
        // callback is a property initialised during construction, so it already exists here, even
        // though it is declared further down.
        binding.pager.registerOnPageChangeCallback(callback)
        binding.pager.adapter = EducationSlideAdapter(this)

        binding.indicator.setViewPager(binding.pager)
        // Jumps without animation; the first page is then tracked directly, because currentPage in
        // the callback also starts at 0 and the first idle state would not report it.
        binding.pager.setCurrentItem(initialPage, false)

        // Track the first page
        trackPageSelected(
            0,
            "${getString(analyticsTrackRes)} ${getString(R.string.track_screen_name_education)} $initialPage",
        )
    }

    /**
     * Drives the slide animations and page tracking from ViewPager2 scroll events.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            // An offset of 0 pixels means the page is at rest; position < size leaves out the
            // closing slide. With three texts, positions 0 to 2 are animated slides and position 3
            // is the closing slide.
            if (positionOffsetPixels == 0) {
                if (position < educationText.size) {
                    getLottieViewAt(position)?.run {
                        if (!isAnimating) {
                            alpha = 1f
                            resumeAnimation()
                        }
                    }
                }
            }
        }

        // Last page reported to analytics, so a page is tracked only when the pager settles on a
        // different page.
        private var currentPage: Int = 0

        override fun onPageScrollStateChanged(state: Int) {
            // SelectedChanged
            if (state == ViewPager2.SCROLL_STATE_IDLE && currentPage != binding.pager.currentItem) {
                currentPage = binding.pager.currentItem
                trackPageSelected(
                    currentPage,
                    String.format(
                        "${getString(analyticsTrackRes)} ${getString(R.string.track_screen_name_education)} $currentPage",
                    ),
                )
            }

            // Scrolled
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // Pauses every normal slide while the user drags; slides without an attached view
                // give null and are skipped.
                for (position: Int in educationText.indices) {
                    getLottieViewAt(position)?.run {
                        pauseAnimation()
                    }
                }
            }
        }

        // Shows the button on animated slides and hides it on the closing slide; playAnimation
        // starts from the beginning, while onPageScrolled only resumes.
        override fun onPageSelected(position: Int) {
            if (position < educationText.size) {
                binding.button.setVisibility(View.VISIBLE)
                getLottieViewAt(position)?.run {
                    if (!isAnimating) {
                        alpha = 1f
                        playAnimation()
                    }
                }
            } else {
                binding.button.setVisibility(View.GONE)
            }
        }
    }

    fun onEducationSetup() {
        // No-op
    }

    /**
     * Resolved by name, for example "parcel_collect_education_title"; getIdentifier gives 0 if no
     * such string exists.
     */
    override val titleResId: Int
        get() = resources.getIdentifier(
            navigationModel.type.prefix + "_education_title",
            "string",
            packageName,
        )

    /**
     * For PARCEL_LOCKER this looks up the string "analytics_parcel_locker_education".
     */
    override val analyticsTrackRes: Int
        get() = resources.getIdentifier(
            "analytics" + "_" + navigationModel.type.prefix + "_education",
            "string",
            packageName,
        )

    // Animation view of the slide whose root carries the given position as tag
    fun getLottieViewAt(position: Int): LottieAnimationView? {
        // Matches the Int tag that onBindViewHolder sets on each slide root; returns null when no
        // attached slide carries that position.
        val view = binding.pager.findViewWithTag<View>(position)
        return view?.findViewById(R.id.animationView)
    }

    override fun finish() {
        super.finish()
        // Both flags are nullable, and == true treats null as false; isModalScreen defaults to
        // true, so this exit transition is used unless a caller clears it.
        if (navigationModel.isDeepLink == true || navigationModel.isModalScreen == true) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.dialog_slide_down)
        }
    }

    override fun onBackPressed() {
        // Back goes through finish() so it uses the same exit transition.
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.info_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Pages are reported one-based: page 0 is sent as "1".
     */
    private fun trackPageSelected(page: Int, source: String) {
        analyticsManager.trackStateNamesWithData(
            hashMapOf(
                getString(R.string.track_state_information_type) to source,
            ),
            AnalyticsUtil.buildStateFromResIds(
                this,
                analyticsTrackRes,
            ),
            getString(R.string.track_screen_name_education),
            (page + 1).toString(),
        )
    }

    /**
     * Builds the state from the analytics string, the education screen name and the one-based
     * page, then spreads the action string ids as varargs.
     */
    internal fun trackSlideView(currentPage: Int, actionDescription: IntArray) {
        analyticsManager.trackNamedAction(
            AnalyticsUtil.buildStateFromNames(
                AnalyticsUtil.buildStateFromResIds(
                    this,
                    analyticsTrackRes,
                ),
                getString(R.string.track_screen_name_education),
                (currentPage + 1).toString(),
            ),
            *actionDescription,
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The info item is tracked as a skip from the current page and closes the screen.
        if (item.getItemId() == R.id.action_info) {
            trackSlideView(
                currentPage = binding.pager.getCurrentItem(),
                actionDescription = intArrayOf(
                    R.string.track_navigation_method_information,
                    R.string.track_navigation_type_skip_button,
                ),
            )
            finish()
            return false
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Holds the animation and text views of a normal slide.
     */
    inner class EducationSlideHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val animationView: LottieAnimationView
        val textView: TextView

        init {
            this.animationView = root.findViewById(R.id.animationView)
            this.textView = root.findViewById(R.id.textView)
        }
    }

    inner class EducationEndSlideHolder(root: View) : RecyclerView.ViewHolder(root) {
        /**
         * The !! throws if pager_education_last_slide lacks one of these ids.
         */
        val icon: ImageView = root.findViewById<ImageView>(R.id.icon)!!
        val title: TextView = root.findViewById<TextView>(R.id.title)!!
        val actionItem: ListItemView = root.findViewById<ListItemView>(R.id.actionItem)!!
        /**
         * Worked out once per holder from the current navigation type; any type other than
         * PARCEL_LOCKER gets the parcel collect assets below.
         */
        val isParcelLocker: Boolean = (navigationModel.type === EducationType.PARCEL_LOCKER)
    }

    /**
     * Renders one slide per education text, then a single closing slide.
     */
    inner class EducationSlideAdapter(private val activity: EducationActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val inflater: LayoutInflater

        init {
            inflater = LayoutInflater.from(activity)
        }

        override fun getItemCount(): Int {
            // One extra item for the closing slide.
            return educationText.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // With 3 texts, itemCount is 4: positions 0 to 2 give type 1 and position 3 gives type
            // 2.
            return if (position < itemCount - 1) {
                1
            } else {
                2
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            @SuppressLint("RecyclerView") position: Int,
        ) {
            // Normal slide
            if (position < itemCount - 1) {
                // Animation URL at the same index as the slide text.
                val webUrl = educationAnimation[position]
                val compositionTask = LottieCompositionFactory.fromUrl(
                    activity,
                    webUrl,
                )

                // Safe only because getItemViewType gives type 1, and so this holder class, for
                // every position before the last.
                holder as EducationSlideHolder
                val desc = educationText[position]
                val point = Point()
                // Makes the animation view square, with each side equal to the display width.
                activity.windowManager.defaultDisplay.getSize(point)
                val screenWidth = point.x
                holder.animationView.layoutParams.width = screenWidth
                holder.animationView.layoutParams.height = screenWidth
                holder.animationView.enableMergePathsForKitKatAndAbove(true)
                compositionTask.addListener(CompositionListener(holder))
                holder.animationView.setOnClickListener(
                    SlideClickListener(
                        holder,
                        activity,
                        0,
                    ),
                )
                // This tag is what getLottieViewAt searches for, so each slide root must carry its
                // own adapter position.
                holder.root.tag = holder.adapterPosition
                holder.textView.text = desc
                holder.textView.setOnClickListener(
                    SlideClickListener(
                        holder,
                        activity,
                        1,
                    ),
                )
            } else {
                //
                // Last slide
                //
                holder as EducationEndSlideHolder
                val isParcelLocker = holder.isParcelLocker
                // Label built from the prefix, for example "parcel_locker Education learn more",
                // and passed to the end-slide click listener.
                val url: String = activity.navigationModel.type.prefix + " Education learn more"
                val icon: Drawable? = if (isParcelLocker) {
                    activity.getDrawable(R.drawable.ic_info_parcel_locker_optical)
                } else {
                    activity.getDrawable(R.drawable.ic_info_parcel_collect_optical)
                }
                holder.icon.setImageDrawable(icon)
                val title = if (isParcelLocker) {
                    activity.getString(R.string.education_parcel_locker_secondary_page_title)
                } else {
                    activity.getString(R.string.education_parcel_collect_secondary_page_title)
                }
                holder.title.text = title
                val actionText = if (isParcelLocker) {
                    activity.getString(R.string.education_parcel_locker_secondary_page_link)
                } else {
                    activity.getString(R.string.education_parcel_collect_secondary_page_link)
                }
                holder.actionItem.setTitle(actionText)
                holder.actionItem.setOnClickListener(
                    EducationEndSlideClickListener(
                        activity,
                        position,
                        holder,
                        url,
                    ),
                )
            }
        }

        /**
         * Type 1 inflates the normal slide layout; any other type inflates the closing slide
         * layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = inflater

            val holder: RecyclerView.ViewHolder
            if (viewType == 1) {
                val view = inflater.inflate(
                    R.layout.pager_education_slide,
                    parent,
                    false,
                )
                holder = EducationSlideHolder(view)
            } else {
                val view = inflater.inflate(
                    R.layout.pager_education_last_slide,
                    parent,
                    false,
                )
                holder = EducationEndSlideHolder(view)
            }
            return holder
        }
    }
}
