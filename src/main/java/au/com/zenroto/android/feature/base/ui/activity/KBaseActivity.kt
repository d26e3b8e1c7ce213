package au.com.zenroto.android.feature.base.ui.activity

import android.os.Bundle

import androidx.annotation.NavigationRes
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import au.com.zenroto.android.feature.base.R
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.view.ProgressOverlayView

import autodispose2.AutoDispose
import autodispose2.CompletableSubscribeProxy
import autodispose2.FlowableSubscribeProxy
import autodispose2.MaybeSubscribeProxy
import autodispose2.ObservableSubscribeProxy
import autodispose2.SingleSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import base.ui.handlers.ActivityStateHandler

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.rx2.EventOnceObserver

/**
 * Kotlin helper and extension functions for the existing activity class.
 */
abstract class KBaseActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Autodisposable extention function for Observable{lifeecyle}
     */
    fun <T : Any> Observable<T>.autoDisposable(
        endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): ObservableSubscribeProxy<T> {
        // The subscription is disposed when the lifecycle reaches endEvent. The ON_DESTROY default
        // ties it to the whole activity.
        val scopeProvider = AndroidLifecycleScopeProvider.from(lifecycle, endEvent)
        return this.to(AutoDispose.autoDisposable<T>(scopeProvider))
    }

    /**
     * Autodisposable extention function for Flowable{lifeecyle}
     */
    fun <T : Any> Flowable<T>.autoDisposable(
        endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): FlowableSubscribeProxy<T> {
        val scopeProvider = AndroidLifecycleScopeProvider.from(lifecycle, endEvent)
        // Applying the converter directly gives the same proxy as the to(...) call used for
        // Observable.
        return AutoDispose.autoDisposable<T>(scopeProvider).apply(this)
    }

    /**
     * Autodisposable extention function for Maybe{lifeecyle}
     */
    fun <T : Any> Maybe<T>.autoDisposable(
        endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): MaybeSubscribeProxy<T> {
        val scopeProvider = AndroidLifecycleScopeProvider.from(lifecycle, endEvent)
        return AutoDispose.autoDisposable<T>(scopeProvider).apply(this)
    }

    /**
     * Autodisposable extention function for Single{lifeecyle}
     */
    fun <T : Any> Single<T>.autoDisposable(
        endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): SingleSubscribeProxy<T> {
        val scopeProvider = AndroidLifecycleScopeProvider.from(lifecycle, endEvent)
        return AutoDispose.autoDisposable<T>(scopeProvider).apply(this)
    }

    /**
     * Autodisposable extention function for Completable{lifeecyle}
     */
    fun Completable.autoDisposable(
        endEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): CompletableSubscribeProxy {
        val scopeProvider = AndroidLifecycleScopeProvider.from(lifecycle, endEvent)
        // Completable emits no items, so Any only fills the converter's type parameter.
        return AutoDispose.autoDisposable<Any>(scopeProvider).apply(this)
    }

    /**
     * Coroutine block scope to handle loading and error states.
     */
    protected fun CoroutineScope.launchWithLoading(
        action: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        showLoading: Boolean = true
    ) {
        // Kotlin's CancellationException is a Throwable, so a cancelled job also lands in the
        // catch below: the overlay is hidden and the cancellation is rethrown instead of being
        // passed to onError or errorHandler().
        launch {
            try {
                if (showLoading) {
                    ProgressOverlayView.attachToActivity(overlayView)
                } else {
                    // Without a loading overlay, any overlay still showing is removed before the
                    // action runs.
                    removeOverlay()
                }
                action()
                // hideLoading runs on both the success and the failure path, so the overlay never
                // outlives the action.
                removeOverlay()
            } catch (e: Throwable) {
                removeOverlay()
                if (e is CancellationException) throw e
                // A caller-supplied onError replaces errorHandler() entirely; the two are never
                // both called.
                if (onError != null) onError(e) else {
                    genericErrorConsumer.accept(e)
                }
            }
        }
    }

    /**
     * Function to observe Single-shot errors thrown by the API calls and
     * handle the state of the UI without the need of boilerplate code.
     * By default no filter is applied.
     */
    fun observeErrorEvent(
        event: EventLiveData<*>,
        type: APConstants.ZenroToAPIType? = null,
        showOverlay: Boolean = true,
        callback: ((Throwable) -> Unit)? = null
    ) {
        @Suppress("UNCHECKED_CAST")
        val handler: (Any?) -> Any? =
            ActivityStateHandler(callback as ((Any?) -> Any?)?, type, showOverlay, this@KBaseActivity, 1)
        event.observe(this@KBaseActivity, EventOnceObserver(event) { handler(it) })
    }

    /**
     * Function to observe Single-shot errors thrown by the API calls and
     * handle the state of the UI without the need of boilerplate code.
     * By default no filter is applied.
     */
    fun <S : Any?> observeErrorEvent(
        stateLiveData: StateLiveData<S>,
        type: APConstants.ZenroToAPIType? = null,
        showOverlay: Boolean = true,
        callback: ((Throwable) -> Unit)? = null
    ) {
        observeErrorEvent(stateLiveData.stateEvents, type, showOverlay, callback)
    }

    /**
     * Function to observe Single-shot errors thrown by the API calls and
     * handle the state of the UI without the need of boilerplate code.
     * No filter is applied.
     */
    fun <S : Any?> observeErrorEvent(
        stateLiveData: StateLiveData<S>,
        showOverlay: Boolean = true,
        callback: ((Throwable) -> Unit)? = null
    ) {
        // This is the same as the typed overload with type set to null, so no API-type filter
        // applies.
        @Suppress("UNCHECKED_CAST")
        val handler: (Any?) -> Any? =
            ActivityStateHandler(callback as ((Any?) -> Any?)?, null, showOverlay, this@KBaseActivity, 1)
        stateLiveData.stateEvents.observe(this@KBaseActivity, EventOnceObserver(stateLiveData.stateEvents) { handler(it) })
    }

    /**
     * Handy function to set the fragment, navigation graph and bundle to the nav host fragment
     */
    protected fun setNavHost(@NavigationRes navGraphId: Int, bundle: Bundle? = null) {
        // The bundle becomes the arguments of the graph's start destination.
        val navHostFragment = NavHostFragment.create(navGraphId, bundle)
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, navHostFragment, null)
            .setPrimaryNavigationFragment(navHostFragment)
            .commitNow()
    }

    /**
     * Connects the action bar to the nav host's controller. With [showAppBar] no destination
     * counts as top level; otherwise the top level is taken from the navigation graph.
     */
    protected fun setNavHostAppBar(showAppBar: Boolean = true) {
        // Requires a NavHostFragment in R.id.nav_host, such as the one setNavHost adds. Any other
        // fragment, or none, makes this cast throw.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        if (showAppBar) {
            // An empty set of top-level destinations means every destination, the start one
            // included, shows the Up button.
            val appBarConfiguration = AppBarConfiguration(setOf())
            setupActionBarWithNavController(navController, appBarConfiguration)
        } else {
            // Destinations counted as top level by this configuration show no Up button.
            val appBarConfiguration = AppBarConfiguration(navController.graph)
            setupActionBarWithNavController(navController, appBarConfiguration)
        }
    }

}
