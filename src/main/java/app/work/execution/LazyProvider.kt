package app.work.execution

import android.app.job.JobScheduler
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager
import au.com.zenroto.android.feature.accountdetails.data.service.ConsumerDetailsService
import au.com.zenroto.android.feature.app.PostApp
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
import au.com.zenroto.android.feature.track.ui.view.details.ArticleDetailsView
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentArticlesFragment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentPreferencesDialogFragment
import au.com.zenroto.android.feature.track.ui.view.details.DeliveryOptionsFragment
import au.com.zenroto.android.feature.track.ui.view.details.IneligibilityDialogFragment
import au.com.zenroto.android.feature.verifymobile.data.VerifyMobileNumberManager
import au.com.zenroto.android.feature.verifymobile.data.service.VerifyMobileNumberService
import app.analytics.MultiCallbackAdapter
import app.parcel.pager.LambdaFunction1
import coil.compose.AsyncImagePainter
import coil.disk.DiskCache
import coil.request.ImageRequest
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.atomic.AtomicReference
import kotlin.io.FilesKt
import kotlin.reflect.KType
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import okio.Path
import org.json.JSONObject

/**
 * One Function0 holds many unrelated lazy values. childId picks the branch, and parent must be the
 * type that branch casts to, or a ClassCastException is thrown.
 */
class LazyProvider(
    @JvmField public val parent: Any,
    @JvmField public val childId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.childId) {
            0 -> {
                // Cancels every scheduled job and re-schedules the pending work
                val impl = parent as WorkManagerImpl
                val context = impl.a
                // This extra cancel runs only on SDK 34 and above. The per-job loop below runs on
                // every version.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.a(context).cancelAll()
                }
                val systemService = context.getSystemService("jobscheduler") as JobScheduler?
                val list = SystemJobScheduler.d(context, systemService)
                // A null or empty job list skips the loop.
                if (list != null && !list.isEmpty()) {
                    for (info in list) {
                        SystemJobScheduler.b(systemService, info.id)
                    }
                }
                val workDatabase = impl.c
                // Scheduled state is reset only after the jobs are cancelled, before Schedulers.b
                // is handed the database.
                workDatabase.B().resetScheduledState()
                Schedulers.b(impl.b, workDatabase, impl.e)
                Unit
            }
            1 -> (parent as AddressSearchAdapter).AddressListFilter()
            // This branch yields a Long zero, not an Int.
            2 -> 0L
            3 -> (parent as CollectionDelegationManager).api.createService(CollectionDelegationService::class.java)
            4 -> MultiCallbackAdapter.concat((parent as WhatsNewAnalyticsManager).context.getString(2132017767), "_v2")
            // True when the details carry no delivery address.
            5 -> (parent as CollectionDelegationDetailsFragment).details.deliveryAddress == null
            6 -> (parent as WhatsNewContract.State).items.size
            7 -> {
                val view = parent as ArticleDetailsView
                // A scroll is requested only when a listener exists and the section indicator is
                // active. The target is the section view's top offset.
                if (view.listener != null) {
                    val binding = view.binding
                    if (binding.sectionView.binding.indicator.isActive()) {
                        view.listener?.onScrollRequested(binding.sectionView.top)
                    }
                }
                Unit
            }
            8 -> (parent as ConsignmentArticlesFragment).requireParentFragment()
            9 -> (parent as ConsignmentPreferencesDialogFragment).requireParentFragment()
            10 -> {
                // Picks a random layer index, bounded by the number of drawable variants
                val fragment = parent as DeliveryOptionsFragment
                // Random.nextInt needs a positive bound, so the resolved count must be above zero.
                // With 3 children, the result is 0, 1 or 2.
                var count = 1
                val layers: LayerDrawable? = fragment.layeredDrawable
                if (layers != null) {
                    val drawable: Drawable? = layers.findDrawableByLayerId(2131362526)
                    val state = drawable?.constantState as? DrawableContainer.DrawableContainerState
                    // If the layer is missing or isn't a DrawableContainer, count stays 1 and the
                    // index is always 0.
                    if (state != null) {
                        count = state.childCount
                    }
                } else {
                    count = fragment.variantCount
                }
                // The resolved count is stored back into variantCount, and the random bound is
                // read from there.
                fragment.variantCount = count
                Random().nextInt(fragment.variantCount)
            }
            // The fallback id applies only when the arguments bundle is null. If the bundle exists
            // but lacks the key, getInt returns 0.
            11 -> (parent as IneligibilityDialogFragment).arguments?.getInt("trackRes") ?: 2132017549
            12 -> {
                (parent as AtomicReference<Disposable?>).getAndSet(EmptyDisposable.INSTANCE)?.dispose()
                Unit
            }
            13 -> (parent as ConsumerDetailsManager).api.createService(ConsumerDetailsService::class.java)
            14 -> {
                val bundle = Bundle()
                bundle.putParcelable("fixedCollectionPoint", parent as CollectionPoint)
                bundle
            }
            15 -> {
                val serializer = parent as PolymorphicSerializer<*>
                // The descriptor is named "kotlin.serialization.Polymorphic" with OPEN kind and no
                // element descriptors.
                ContextAwareKt.b(
                    SerialDescriptorsKt.b(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN.a,
                        emptyArray<SerialDescriptor>(),
                        LambdaFunction1(serializer, 17)
                    ),
                    serializer.a
                )
            }
            // Only the first element is read, so an empty list throws IndexOutOfBoundsException.
            16 -> ((parent as ArrayList<*>)[0] as KType).d()
            17 -> (parent as VerifyMobileNumberManager).api.createService(VerifyMobileNumberService::class.java)
            18 -> {
                val impl = parent as SerialDescriptorImpl
                PluginGeneratedSerialDescriptorKt.a(impl, impl.k)
            }
            // This is an OBJECT-kind descriptor named "kotlin.Unit" with no elements.
            19 -> SerialDescriptorsKt.b(
                "kotlin.Unit",
                StructureKind.OBJECT.a,
                emptyArray<SerialDescriptor>(),
                LambdaFunction1(parent as ObjectSerializer<*>, 22)
            )
            20 -> {
                val builder = DiskCache.Builder()
                // The disk cache lives under the app's cache directory, which Android may clear
                // when storage runs low.
                val cacheDir = (parent as PostApp).applicationContext.cacheDir
                val file = FilesKt.b(cacheDir)
                builder.a = Path.Companion.b(file)
                builder.a()
            }
            21 -> (parent as PostAPI).create(SolriRiaService::class.java)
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
                    // A missing preference reads as "{}", giving an empty map.
                    val string = preferences.sharedPreferences.getString("DEBUG_TOGGLE_OVERRIDE", "{}")
                    val json = JSONObject(string ?: "{}")
                    val iterator = json.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        // A non-Boolean value throws ClassCastException, which is caught below.
                        // Entries read before it stay, so the map can be partial. Malformed JSON
                        // gives an empty map.
                        map[key] = json.get(key) as Boolean
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                map
            }
            27 -> (parent as AuthorityToLeaveManager).api.createService(AuthorityToLeaveService::class.java)
            // Any childId outside 0 to 28, including negative values, falls through to the else
            // branch, which expects an AsyncImagePainter.
            28 -> (parent as NPSManager).api.createService(NPSService::class.java)
            else -> ((parent as AsyncImagePainter).y as SnapshotMutableStateImpl<*>).value as ImageRequest
        }
    }
}
