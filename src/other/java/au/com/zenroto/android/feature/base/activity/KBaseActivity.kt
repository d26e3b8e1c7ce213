/*
 * Base activity that sets up a Navigation host in the content pane, links the action bar to it,
 * and observes StateLiveData results on this activity's lifecycle. observeErrorEvent passes Error
 * states to the optional callback and the error consumer, and shows or hides the progress overlay
 * to match Loading. The companion helpers tie Rx subscriptions to ON_DESTROY so they end with the
 * activity. setNavHostAppBar expects replaceWithNavHost to have put a NavHostFragment in the
 * content pane first.
 */
package au.com.zenroto.android.feature.base.activity

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.view.ProgressOverlayView
import autodispose2.AutoDispose
import autodispose2.CompletableSubscribeProxy
import autodispose2.ObservableSubscribeProxy
import autodispose2.SingleSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Base activity with helpers for lifecycle bound subscriptions,
 * navigation hosts and live data observation.
 */
abstract class KBaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Replaces the content pane with a [NavHostFragment] for the given navigation graph.
     */
    fun replaceWithNavHost(navID: Int) {
        // The graph's start destination receives no arguments.
        val args = null
        val navHost = NavHostFragment.create(navID, args)
        val manager = supportFragmentManager
        val transaction = manager.d()
        transaction.k(R.id.contentPane, navHost, null)
        transaction.m(navHost)
        transaction.g()
    }

    /**
     * sets the titlebar to update visuals according to navigation components
     */
    fun setNavHostAppBar() {
        // The cast throws unless the content pane holds a NavHostFragment, so replaceWithNavHost
        // must run first.
        val navHost = supportFragmentManager.E(R.id.contentPane) as NavHostFragment
        val controller = navHost.M()
        // An empty top-level set means no destination counts as top level, so the action bar shows
        // Up on every destination.
        val topLevelIds = emptySet<Int>()
        val configuration = AppBarConfiguration(topLevelIds)
        setupActionBarWithNavController(controller, configuration)
    }

    /**
     * Observes the state events of [data], passing errors to [callback] and, when [type] is set,
     * to the error consumer; shows the progress overlay while loading if [showOverlay] is set.
     */
    fun observeErrorEvent(
        data: StateLiveData<*>,
        type: APConstants.ZenroToAPIType?,
        showOverlay: Boolean,
        callback: ((error: StateLiveData.State.Error) -> Unit)? = null
    ) {
        data.events.observeEvent { event ->
            if (event is StateLiveData.State.Error) {
                callback?.invoke(event)
                // apiType is set on the consumer before accept, so the error is handled for that
                // API type; when type is null only the callback runs.
                type?.let { errorConsumer().apply { apiType = it }.accept(event.error) }
            }
            if (showOverlay) {
                // Any state other than Loading, Error included, removes the overlay.
                if (event is StateLiveData.State.Loading) {
                    overlayView.apply(ProgressOverlayView::addToActivityContent)
                } else {
                    overlayView.removeOverlay()
                }
            }
        }
    }

    /**
     * When the receiver is null nothing is observed and null is returned.
     */
    fun <T> EventLiveData<T>?.observeEvent(function: (t: T) -> Unit): Unit? {
        return this?.observeOnce(this@KBaseActivity, Observer { currentData ->
            function.invoke(currentData)
        })
    }

    fun <T> LiveData<T>.observeNonNull(function: (t: T) -> Unit) {
        // Null values are skipped, so the function only ever gets non-null data.
        this.observe(this@KBaseActivity, Observer { currentData: T? ->
            currentData?.let { event ->
                function.invoke(event)
            }
        })
    }

    companion object {

        const val defaultValue = 0

        @JvmStatic
        fun KBaseActivity.autoDisposeCompletable(observable: Completable): CompletableSubscribeProxy {
            // The subscription is disposed when the activity reaches ON_DESTROY, and this holds
            // for all three helpers.
            return AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)).apply(observable)
        }

        @JvmStatic
        fun <T : Any> KBaseActivity.autoDisposeSingle(observable: Single<T>): SingleSubscribeProxy<T> {
            return AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)).apply(observable)
        }

        @JvmStatic
        fun <T : Any> KBaseActivity.autoDisposeObservable(observable: Observable<T>): ObservableSubscribeProxy<T> {
            return observable.to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
        }
    }
}
