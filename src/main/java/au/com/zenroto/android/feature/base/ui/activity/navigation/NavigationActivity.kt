/*
 * Base activity that wraps each subclass layout in a shared container with a bottom navigation
 * bar, and routes tab taps and back presses to other screens by class name. A static stack of
 * class names is shared by every instance: onResume moves the current class to the top, finish
 * removes it, and onBackPressed pops it and navigates to the name beneath, or exits when one or
 * none remain. navigateTo maps four class names to helper calls and posts the chosen call on the
 * bar, with no delay when that class already has a created, undestroyed instance. setupViews must
 * run before any method that touches bottomNavigationView.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import au.com.zenroto.android.feature.base.R
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.ui.view.APBottomNavigationView

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarView

import java.util.Stack

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class NavigationActivity: KBaseActivity(), LifecycleOwner, Navigatable {

    lateinit var bottomNavigationView: APBottomNavigationView

    @Inject
    lateinit var credentialStore: APCredentialStore

    init {
        // javaClass.name is the runtime subclass name, so each concrete screen is recorded under
        // its own name between onCreate and onDestroy; no field is kept because the lifecycle
        // holds the observer.
        NavigationItemLifecycleObserver(lifecycle, javaClass.name)
    }

    /**
     * Carries two flags for this instance: fromBottomNavigation is set by a tab tap and cleared in
     * showBottomNavigation, and isDeepLink is read and cleared in onNewIntent.
     */
    @JvmField
    var navigationActivityNavigationModel = NavigationActivityNavigationModel()

    /**
     * Subclasses override this with the menu item id of their tab; the value is assigned to
     * selectedItemId in showBottomNavigation and in onPause.
     */
    open val selectedNavigationItemId: Int
        get() = 0
    // runnable posted with a delay to the BottomNavigationView
    private var pendingNavigationRunnable: Runnable? = null

    /**
     * Returns whether activityName is in activeItemClasses. A name not matched by the when leaves
     * pendingNavigationRunnable unchanged, so whatever it last held is what gets posted.
     */
    fun navigateTo(
        activityName: String,
        isFromBottomNavigation: Boolean
    ): Boolean {

        when (activityName) {
            "au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity" -> {
                pendingNavigationRunnable = Runnable {
                    navigationHelper.gotoFindLocation(isFromBottomNavigation)
                }
            }
            "au.com.zenroto.android.feature.track.ui.TrackActivity" -> {
                pendingNavigationRunnable = Runnable {
                    navigationHelper.gotoTrackItem(isFromBottomNavigation)
                }
            }
            "au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity" -> {
                pendingNavigationRunnable = Runnable {
                    navigationHelper.gotoMyAccount(isFromBottomNavigation)
                }
            }
            "au.com.zenroto.android.feature.more.ui.MoreListActivity" -> {
                pendingNavigationRunnable = Runnable {
                    navigationHelper.gotoMore(isFromBottomNavigation)
                }
            }
        }

        val isActiveItem = NavigationItemLifecycleObserver.activeItemClasses.contains(activityName)
        // Example: tapping the track tab while a TrackActivity instance exists posts the call with
        // a 0 ms delay; otherwise the helper call waits 100 ms on the bar's handler.
        bottomNavigationView.postDelayed(pendingNavigationRunnable, if (isActiveItem) 0L else 100L)

        return isActiveItem
    }

    /**
     * Removes this activity's name wherever it stands; nothing when it is not on the stack.
     */
    override fun finish() {
        navigationStack.remove(this::class.java.name)
        super.finish()
    }

    /**
     * Empty hook; onNewIntent calls it only when isDeepLink is false.
     */
    open fun onDeepLinkIntent() {}

    // Set up the bottom navigation
    override fun showBottomNavigation() {
        // Passes false to showUpButton, the opposite of what hideBottomNavigation passes.
        showUpButton(false)
        bottomNavigationView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        bottomNavigationView.visibility = View.VISIBLE

        val newItemId = selectedNavigationItemId
        val isFromBottomNav = navigationActivityNavigationModel.fromBottomNavigation

        bottomNavigationView.selectedItemId = newItemId

        // Only a screen reached by a tab tap fakes a press on its item; the flag is cleared after
        // the loop, so a later resume skips this block.
        if (isFromBottomNav) {
            // Assumes the bar's first child is its menu view and each child of that is an item
            // view; the casts throw otherwise.
            val bottomNavMenuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView

            for (i in 0 until bottomNavMenuView.childCount) {
                val itemView = bottomNavMenuView.getChildAt(i) as BottomNavigationItemView

                if (itemView.itemData?.itemId == newItemId) {
                    val x = (itemView.width / 2).toFloat()
                    val y = (itemView.height / 2).toFloat()

                    // An item with width 0 has no size yet, so no press is simulated and the loop
                    // ends.
                    if (itemView.width == 0) {
                        break
                    }

                    // simulate a touch on the newly selected item
                    val time = SystemClock.uptimeMillis()
                    // Builds an ACTION_DOWN at the item's centre, for example (60, 28) for a 120
                    // by 56 item; no ACTION_UP is sent.
                    val event = MotionEvent.obtain(
                        time,
                        time,
                        MotionEvent.ACTION_DOWN,
                        x,
                        y,
                        0
                    )

                    itemView.dispatchTouchEvent(event)
                    // mark the item as checked again after a short delay
                    bottomNavigationView.handler.postDelayed({
                        itemView.setChecked(true)
                    }, 100)

                }
            }
        }
        navigationActivityNavigationModel.fromBottomNavigation = false

        // Every tap, including unmapped ids, sets fromBottomNavigation on this instance, and
        // returning true tells the bar to show the tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->

            when (item.itemId) {
                R.id.meBottomNavigation -> {
                    navigationActivityNavigationModel.fromBottomNavigation = true
                    navigateTo(
                        "au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity",
                        isFromBottomNavigation = true
                    )
                }
                R.id.moreBottomNavigation -> {
                    navigationActivityNavigationModel.fromBottomNavigation = true
                    navigateTo(
                        "au.com.zenroto.android.feature.more.ui.MoreListActivity",
                        isFromBottomNavigation = true
                    )
                }
                R.id.locationBottomNavigation -> {
                    navigationActivityNavigationModel.fromBottomNavigation = true
                    navigateTo(
                        "au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity",
                        isFromBottomNavigation = true
                    )
                }
                R.id.trackingBottomNavigation -> {
                    navigationActivityNavigationModel.fromBottomNavigation = true
                    navigateTo(
                        "au.com.zenroto.android.feature.track.ui.TrackActivity",
                        isFromBottomNavigation = true
                    )
                }
                else -> {
                    navigationActivityNavigationModel.fromBottomNavigation = true
                }
            }
            true
        }
    }
    override fun onBackPressed() {
        helpBanner?.let {
            if (ViewCompat.isAttachedToWindow(it.helpView) && it.helpView.isVisible) {
                helpBanner?.hideHelp() // hide the contextual help view if its shown rather than navigate back
                return
            }
        }

        // With one or no names left the stack is cleared and exitApp is called; otherwise the top
        // name is popped and navigateTo opens the new top, for example [TrackActivity,
        // MoreListActivity] pops MoreListActivity and navigates to TrackActivity.
        // super.onBackPressed is never called here.
        if (navigationStack.size <= 1) {
            navigationStack.clear()
            navigationHelper.exitApp()
        } else {
            navigationStack.pop()

            val activityLocation = navigationStack.peek()
            navigateTo(activityLocation, false)
        }
    }

    /**
     * Each class name appears at most once because onResume removes a name before pushing it, and
     * the top is the most recently resumed screen; the stack lives as long as the process.
     */
    companion object {
        // track the activity stack for multi tap activities that get launched multiple times
        val navigationStack: Stack<String> = Stack()
    }

    /**
     * The flag is reset after the check, so one flagged intent skips the hook once. setIntent runs
     * after the hook, so during onDeepLinkIntent getIntent still returns the previous intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handle the new intent unless it was flagged as a deeplink
        if (!navigationActivityNavigationModel.isDeepLink) {
            onDeepLinkIntent()
        }
        navigationActivityNavigationModel.isDeepLink = false
        setIntent(intent)
    }

    override fun setUpContent(savedInstanceState: Bundle?) {}

    /**
     * Inflating with a null parent lets the View overload wrap the result, but layout params on
     * the root of layoutId are not applied.
     */
    override fun setContentView(layoutId: Int) =
        setContentView(layoutInflater.inflate(layoutId, null))

    /**
     * Both overloads end here, so the activity's root view is the activity_navigation layout and
     * the subclass view becomes a child of its container.
     */
    override fun setContentView(view: View?) {

        // wrap all child activity views within a nav container layout
        val navigationContainer = layoutInflater.inflate(R.layout.activity_navigation, null)
        val container = navigationContainer.findViewById<View>(R.id.container) as ViewGroup
        container.addView(view)
        super.setContentView(navigationContainer)
    }

    override fun setupViews() {
        super.setupViews()
        // bottomNavigationView is lateinit, so using it before setupViews throws.
        bottomNavigationView = findViewById(R.id.bnv_navigation)
    }

    override fun hideBottomNavigation() {
        showUpButton(true)
        bottomNavigationView.visibility = View.GONE
    }

    override fun onPause() {

        // The coroutine waits 400 ms and then resets the bar to this screen's tab, so the tapped
        // tab's highlight does not stay on this screen; lifecycleScope cancels it if the activity
        // is destroyed first.
        lifecycleScope.launch {
            delay(400L)
            // ensure correct bottom navigation item is selected when this activity is paused
            bottomNavigationView.selectedItemId = selectedNavigationItemId
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears the field only; runnables already posted to the bar are not removed and still
        // run.
        pendingNavigationRunnable = null

        // Only a visible bar is refreshed; showBottomNavigation re-runs to reselect this screen's
        // tab and register the tap listener again.
        if (bottomNavigationView.isVisible) {
            showBottomNavigation()
            val hasBaggingImageBeenShownBefore =
                appConfigManager.hasFeature("promotion")
            // The me tab gets a badge when the promotion feature is on, the user is logged out and
            // the promotion flag is unset. Logging in records the flag and removes the badge, so
            // the badge stays off even after a later logout; every other case removes it.
            if (hasBaggingImageBeenShownBefore && !credentialStore.isLoggedIn() && !screenLogicPrefs.hasScreenLogicShown(
                    ScreenLogicPrefs.Promotion.Promotion_NAV_TAB
                )
            ) {
                /* app has showed image AND
                user has not logged in AND
                promo is not shown */
                bottomNavigationView
                    .getOrCreateBadge(R.id.meBottomNavigation)

            } else if (credentialStore.isLoggedIn()) {
                // remove promo tag as the logic has fired
                screenLogicPrefs.setScreenLogicShown(ScreenLogicPrefs.Promotion.Promotion_NAV_TAB)
                bottomNavigationView.removeBadge(R.id.meBottomNavigation)

            } else {
                bottomNavigationView.removeBadge(R.id.meBottomNavigation)
            }
        }

        // Removing before pushing moves the name to the top, for example [Track, More, Locations]
        // with More resuming becomes [Track, Locations, More].
        if (navigationStack.contains(this::class.java.name)) {
            // remove the currently shown activity from the navigation stack so that we only show it
            // once
            navigationStack.remove(this::class.java.name)
        }

        navigationStack.push(this::class.java.name)
    }
}
