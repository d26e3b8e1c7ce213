/*
 * Wraps each screen's layout in a shared container with a bottom navigation bar, and routes tab
 * taps and back presses between the four tab screens. Both paths end in navigateToActivity, which
 * posts a Runnable that calls navigationHelper. navigationStack orders tab screens by when they
 * last resumed. NavigationItemLifecycleObserver.activeActivities says which of them are alive, and
 * that choice sets the posting delay.
 */
package au.com.zenroto.android.feature.base.activity.navigation

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.view.APBottomNavigationView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarView
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base for bottom navigation screens. navigationStack is a back stack of activity class names,
 * pushed in onResume, removed in finish and popped on back.
 */
open class NavigationActivity : KBaseActivity(), Navigatable {

    /**
     * The last Runnable built by navigateToActivity(String). onResume sets it back to null.
     */
    private var pendingNavigation: Runnable? = null
    @Inject
    lateinit var credentialStore: APCredentialStore

    lateinit var bottomNavigationView: APBottomNavigationView
    @JvmField
    protected var navigationActivityNavigationModel = NavigationActivityNavigationModel()

    companion object {
        // This stack lives in the companion, so every subclass shares it. onResume removes a name
        // before pushing it, so the pushes made here leave each name in the stack at most once.
        val navigationStack = Stack<String>()
    }

    init {
        // Building the observer registers it on this lifecycle, so this class name stays in
        // activeActivities from onCreate until onDestroy.
        NavigationItemLifecycleObserver(lifecycle, javaClass.name)
    }

    override fun findViews() {
        super.findViews()
        // bottomNavigationView is lateinit, so any use of it before this assignment throws.
        bottomNavigationView = findViewById(R.id.bottom_navigation)
    }

    /**
     * hide bottom navigation and show the up button
     */
    override fun hideBottomNavigation() {
        showUpButton(true)
        bottomNavigationView.visibility = View.GONE
    }

    /**
     * show bottom navigation and highlight active navigation item depending on current activity
     */
    override fun showBottomNavigation() {
        showUpButton(false)
        bottomNavigationView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        bottomNavigationView.visibility = View.VISIBLE
        val x = getNavigationItemId()
        // y is read here and set back to false below, so the press effect plays once each time the
        // flag is set.
        val y = navigationActivityNavigationModel.fromBottomNavigation

        bottomNavigationView.selectedItemId = x

        if (y) {
            val bottomNavigationMenuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
            val childCount = bottomNavigationMenuView.childCount
            for (z in 0 until childCount) {
                val view = bottomNavigationMenuView.getChildAt(z) as BottomNavigationItemView
                val itemData = view.itemData
                if (itemData != null && itemData.itemId == x) {
                    // A width of zero means the item has not been laid out yet, so the loop stops
                    // without pressing it.
                    if (view.width == 0) break
                    // press the selected item so its touch feedback is shown
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // Only an ACTION_DOWN is sent, at the item's centre: (60, 28) for an item 120
                    // by 56. The post 100 ms later clears the pressed state.
                    view.dispatchTouchEvent(
                            MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, (view.width / 2).toFloat(), (view.height / 2).toFloat(), 0))
                    bottomNavigationView.handler.postDelayed({ view.isPressed = false }, 100.toLong())
                }
            }
        }

        navigationActivityNavigationModel.fromBottomNavigation = false

        // The listener is attached after selectedItemId is set. Each tap calls navigateToActivity
        // with addToStack set to true. The Boolean it returns tells the bar whether to show the
        // tapped item as selected, so a tap on a screen that is not alive leaves the old
        // selection.
        bottomNavigationView.setOnNavigationItemSelectedListener { menuItem ->
            navigateToActivity(menuItem.itemId, true)
        }
    }

    override fun onPostCreate2(savedInstanceState: Bundle?) {
        /* Override for activity specific handling */
    }

    /**
     * returns the id for the current navigation state
     */
    open fun getNavigationItemId(): Int = 0

    /**
     * hook called from onNewIntent unless the intent came from a deep link
     */
    open fun resetNavigation() {
        /* Override for activity specific handling */
    }

    override fun finish() {
        // Removes the name before finishing, so a later back press cannot peek a closed screen.
        // Removing a name that is not there does nothing.
        navigationStack.remove(javaClass.name)
        super.finish()
    }

    override fun onBackPressed() {
        // hide help banner if displayed
        val banner = contextualHelpBanner
        // An open help banner takes the back press first. The banner is hidden and nothing else
        // happens.
        if (banner?.getHelpView()?.isAttachedToWindow == true &&
                banner.getHelpView().visibility == View.VISIBLE) {
            contextualHelpBanner?.hideHelp()
            return
        }

        // exit application if click on back of the top activity
        if (navigationStack.size <= 1) {
            navigationStack.clear()
            navigationHelper.exitApp()
        }
        else {
            navigationStack.pop()
            val activityToNavigate = navigationStack.peek()
            navigateToActivity(activityToNavigate, false)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When isDeepLink is true, resetNavigation is skipped for this one intent. The flag is
        // then cleared, so the next intent resets again.
        if (!navigationActivityNavigationModel.isDeepLink)
            resetNavigation()
        navigationActivityNavigationModel.isDeepLink = false

        setIntent(intent)
    }

    override fun onPause() {
        // After 400 ms the bar is set back to this screen's own tab. lifecycleScope cancels the
        // wait if the activity is destroyed first.
        lifecycleScope.launch {
            delay(400L)
            bottomNavigationView.selectedItemId = getNavigationItemId()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        pendingNavigation = null

        if (bottomNavigationView.visibility == View.VISIBLE) {
            showBottomNavigation()
            // The More tab shows a dot only when the promotion flag is on, the user is logged out
            // and the promotion is not yet marked seen. Being logged in marks it seen and removes
            // the dot, and every other case removes the dot too.
            if (featureFlags.isEnabled("promotion")) {
                when {
                    (!credentialStore.isLoggedIn && !screenLogicPrefs.isPromotionSeen(ScreenLogicPrefs.Promotion.Promotion_NAV_TAB)) -> bottomNavigationView.showNotificationDot(R.id.action_more)
                    credentialStore.isLoggedIn -> {
                        screenLogicPrefs.markPromotionSeen(ScreenLogicPrefs.Promotion.Promotion_NAV_TAB)
                        bottomNavigationView.removeNotificationDot(R.id.action_more)
                    }
                    else -> {
                        bottomNavigationView.removeNotificationDot(R.id.action_more)
                    }
                }
            } else if (credentialStore.isLoggedIn) {
                screenLogicPrefs.markPromotionSeen(ScreenLogicPrefs.Promotion.Promotion_NAV_TAB)
                bottomNavigationView.removeNotificationDot(R.id.action_more)
            }
            else {
                bottomNavigationView.removeNotificationDot(R.id.action_more)
            }
        }

        val clazzName = javaClass.name
        // This moves the name to the top: with [Track, More, Locations], resuming More gives
        // [Track, Locations, More].
        if (navigationStack.contains(clazzName)) {
            navigationStack.remove(clazzName)
        }
        navigationStack.push(clazzName)
    }

    override fun setContentView(layoutResID: Int) {
        // Hands the inflated view to the View overload, so a layout id and a view both end up
        // inside the navigation container.
        val view = layoutInflater.inflate(layoutResID, null)
        setContentView(view)
    }

    override fun setContentView(view: View) {
        // The screen's view is placed inside content_navigation_item, and this wrapper becomes the
        // real content view.
        val rootView = layoutInflater.inflate(R.layout.activity_navigation, null)
        val itemContainer = rootView.findViewById<ViewGroup>(R.id.content_navigation_item)
        itemContainer.addView(view)

        super.setContentView(rootView)
    }

    /**
     * navigates to the activity of the given navigation item
     * returns true if that activity is still alive
     */
    protected fun navigateToActivity(navigationId: Int, addToStack: Boolean): Boolean {
        // Maps a tab id to its screen's class name. Any other id returns true and navigates
        // nowhere. R.id.action_more gives MoreListActivity, which later leads to
        // gotoMore(addToStack).
        val activityToNavigate = when (navigationId) {
            R.id.action_track -> "au.com.zenroto.android.feature.track.TrackActivity"
            R.id.action_locations -> "au.com.zenroto.android.feature.locations.LocationAndHoursActivity"
            R.id.action_account -> "au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity"
            R.id.action_more -> "au.com.zenroto.android.feature.more.MoreListActivity"
            else -> return true
        }
        return navigateToActivity(activityToNavigate, addToStack)
    }

    /**
     * posts the pending navigation, delayed when the target activity is not alive
     * returns true if the target activity is still alive
     */
    protected fun navigateToActivity(activityToNavigate: String, addToStack: Boolean): Boolean {
        // addToStack is passed through as the helper's clearTop argument.
        when (activityToNavigate) {
            "au.com.zenroto.android.feature.track.TrackActivity" ->
                pendingNavigation = Runnable { navigationHelper.goToTrack(addToStack) }
            "au.com.zenroto.android.feature.locations.LocationAndHoursActivity" ->
                pendingNavigation = Runnable { navigationHelper.gotoFindLocation(addToStack) }
            "au.com.zenroto.android.feature.deliveryaddress.MyAccountActivity" ->
                pendingNavigation = Runnable { navigationHelper.gotoMyAccount(addToStack) }
            "au.com.zenroto.android.feature.more.MoreListActivity" ->
                pendingNavigation = Runnable { navigationHelper.gotoMore(addToStack) }
        }
        // A target that is alive is posted with no delay, and one that is not after 100 ms. That
        // aliveness is also the return value.
        val activeActivityFound = NavigationItemLifecycleObserver.activeActivities.contains(activityToNavigate)
        bottomNavigationView.postDelayed(pendingNavigation, if (activeActivityFound) 0L else 100L)
        return activeActivityFound
    }
}
