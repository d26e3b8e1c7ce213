/*
 * Computes one lazily requested value from a single parent object, choosing the computation by
 * childId. Each branch casts parent to the type it expects, so a childId paired with the wrong
 * parent type throws ClassCastException when invoked. Many branches create a service interface
 * through the parent's api. Others read fragment or state fields, build a Bundle, parse stored
 * preferences, or run a side effect and return Unit.
 */
package app.work.execution

import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager
import au.com.zenroto.android.feature.accountdetails.data.service.ConsumerDetailsService
import au.com.zenroto.android.feature.appconfig.data.AppConfigManager
import au.com.zenroto.android.feature.appconfig.data.DebugTogglePreferences
import au.com.zenroto.android.feature.appconfig.data.service.AppConfigService
import au.com.zenroto.android.feature.atl.data.AuthorityToLeaveManager
import au.com.zenroto.android.feature.atl.data.service.AuthorityToLeaveService
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager
import au.com.zenroto.android.feature.collectiondelegation.data.service.CollectionDelegationService
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationDetailsFragment
import au.com.zenroto.android.feature.solriria.data.service.SolriRiaService
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.homeaddress.ui.adapter.AddressSearchAdapter
import au.com.zenroto.android.feature.intro.whatsnew.ui.WhatsNewAnalyticsManager
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewContract
import au.com.zenroto.android.feature.more.ui.screen.MoreSectionItem
import au.com.zenroto.android.feature.mypostbusiness.data.MyPostBusinessManager
import au.com.zenroto.android.feature.mypostbusiness.data.service.MyPostBusinessService
import au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager
import au.com.zenroto.android.feature.notificationpreference.data.service.NotificationPreferencesService
import au.com.zenroto.android.feature.nps.data.NPSManager
import au.com.zenroto.android.feature.nps.data.service.NPSService
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentArticlesFragment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentPreferencesDialogFragment
import au.com.zenroto.android.feature.track.ui.view.details.IneligibilityDialogFragment
import au.com.zenroto.android.feature.verifymobile.data.VerifyMobileNumberManager
import au.com.zenroto.android.feature.verifymobile.data.service.VerifyMobileNumberService
import app.analytics.MultiCallbackAdapter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class LazyProvider(
    @JvmField public val parent: Any,
    @JvmField public val childId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.childId) {
            1 -> (parent as AddressSearchAdapter).AddressListFilter()
            // Ignores parent and always yields the Long zero.
            2 -> 0L
            3 -> (parent as CollectionDelegationManager).api.createService(CollectionDelegationService::class.java)
            // Passes the localized whats-new analytics string and the suffix "_v2" to concatPair.
            4 -> MultiCallbackAdapter.concatPair((parent as WhatsNewAnalyticsManager).context.getString(R.string.analytics_whats_new), "_v2")
            // Yields a Boolean, true when the delegation details carry no delivery address.
            5 -> (parent as CollectionDelegationDetailsFragment).details.deliveryAddress == null
            6 -> (parent as WhatsNewContract.State).pages.size
            // requireParentFragment throws IllegalStateException if the fragment is not hosted
            // inside a parent fragment.
            8 -> (parent as ConsignmentArticlesFragment).requireParentFragment()
            9 -> (parent as ConsignmentPreferencesDialogFragment).requireParentFragment()
            // The fallback applies only when arguments is null. If a bundle exists without
            // "trackRes", getInt returns 0 instead.
            11 -> (parent as IneligibilityDialogFragment).arguments?.getInt("trackRes") ?: R.string.analytics_redirect_ineligibility
            12 -> {
                (parent as AtomicReference<Disposable?>).getAndSet(EmptyDisposable.INSTANCE)?.dispose()
                Unit
            }
            13 -> (parent as ConsumerDetailsManager).api.createService(ConsumerDetailsService::class.java)
            // The collection point is passed under the "fixedCollectionPoint" key so a receiver
            // can read it back from this Bundle.
            14 -> {
                val bundle = Bundle()
                bundle.putParcelable("fixedCollectionPoint", parent as CollectionPoint)
                bundle
            }
            17 -> (parent as VerifyMobileNumberManager).api.createService(VerifyMobileNumberService::class.java)
            21 -> (parent as PostAPI).createService(SolriRiaService::class.java)
            22 -> {
                (parent as MoreSectionItem).onClick.invoke()
                Unit
            }
            23 -> (parent as MyPostBusinessManager).api.createService(MyPostBusinessService::class.java)
            24 -> (parent as NotificationPreferencesManager).api.createService(NotificationPreferencesService::class.java)
            25 -> (parent as AppConfigManager).api.createService(AppConfigService::class.java)
            26 -> {
                // Reads the debug toggle overrides stored as a JSON object of booleans
                val preferences = parent as DebugTogglePreferences
                val map = HashMap<String, Boolean>()
                try {
                    // A missing preference falls back to "{}", so nothing is stored and an empty
                    // map is returned.
                    val string = preferences.sharedPreferences.getString("DEBUG_TOGGLE_OVERRIDE", "{}")
                    val json = JSONObject(string ?: "{}")
                    val iterator = json.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        // A non-Boolean value makes this cast throw ClassCastException. The catch
                        // below swallows it, and entries added before the failing key stay in the
                        // returned map.
                        map[key] = json.get(key) as Boolean
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                map
            }
            27 -> (parent as AuthorityToLeaveManager).api.createService(AuthorityToLeaveService::class.java)
            // Any other childId, including negative values, falls through to the else branch,
            // which expects an NPSManager.
            else -> (parent as NPSManager).api.createService(NPSService::class.java)
        }
    }
}
