/*
 * Builds one registry per feature and gives them all to the delegate, which matches the intent's
 * URI against them. Each registry gets a byte match index that matchIndex makes by reflection. It
 * takes the class-level @DeepLink templates and those on static methods of each class and its
 * directly nested classes, adds every template to a trie, and serializes the trie. The activity
 * finishes whether or not a match was found.
 */
package au.com.zenroto.android.feature.app.ui.deeplink

import android.app.Activity
import android.os.Bundle
import au.com.zenroto.android.feature.atl.ui.VelveRixDeepLinkModuleRegistry
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelMenuWebBrowserActivity
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserDeepLinkModuleRegistry
import au.com.zenroto.android.feature.collectionpoint.ui.AddCollectionPointActivity
import au.com.zenroto.android.feature.collectionpoint.ui.AddCollectionPointDeepLinkModuleRegistry
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountActivity
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountDeepLinkModuleRegistry
import au.com.zenroto.android.feature.deliverypreferences.ui.DeliveryPreferenceActivity
import au.com.zenroto.android.feature.deliverypreferences.ui.DeliveryPreferenceDeepLinkModuleRegistry
import au.com.zenroto.android.feature.education.ui.EducationActivity
import au.com.zenroto.android.feature.education.ui.EducationDeepLinkModuleRegistry
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity
import au.com.zenroto.android.feature.locations.ui.LocationDeepLinkModuleRegistry
import au.com.zenroto.android.feature.more.ui.MoreDeepLinkModuleRegistry
import au.com.zenroto.android.feature.more.ui.MoreListActivity
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesDeepLinkModuleRegistry
import au.com.zenroto.android.feature.paybill.ui.PayBillActivity
import au.com.zenroto.android.feature.paybill.ui.PayBillDeepLinkModuleRegistry
import au.com.zenroto.android.feature.postlogin.ui.DispatchActivityDeepLinkModuleRegistry
import au.com.zenroto.android.feature.redirect.ui.RedirectDeepLinkModuleRegistry
import au.com.zenroto.android.feature.solriria.verifyemail.ui.VerifyEmailActivity
import au.com.zenroto.android.feature.solriria.verifyemail.ui.VerifyEmailDeepLinkModuleRegistry
import au.com.zenroto.android.feature.track.ui.TrackActivity
import au.com.zenroto.android.feature.track.ui.TrackActivityDeepLinkModuleRegistry
import au.com.zenroto.android.feature.verifymobile.ui.ProfileVerifyMobileActivity
import au.com.zenroto.android.feature.verifymobile.ui.VerifyMobileDeepLinkModuleRegistry
import com.airbnb.deeplinkdispatch.DeepLink
import com.airbnb.deeplinkdispatch.DeepLinkEntry
import com.airbnb.deeplinkdispatch.Root
import java.lang.reflect.Modifier
import timber.log.Timber

/**
 * Entry point of every deep link: the manifest's VIEW filters and the intents that
 * NavigationHelper builds for a deep-link URI. The intent's URI is handed to [DeepLinkDelegate],
 * which starts the activity or `@DeepLink` method registered for it with the link's parameters and
 * the intent's extras; this activity shows nothing and closes straight away.
 */
class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registries are built inside onCreate, so the reflection runs again on every deep
        // link launch.
        val result = DeepLinkDelegate(registries()).dispatchFrom(this)
        // An unmatched or failed link is only logged. The user sees no message, and the activity
        // still closes.
        if (!result.isSuccessful) {
            Timber.w("Deep link not handled: %s", result.error)
        }
        // Runs in every case, so this activity, which has no view of its own, never stays on the
        // back stack.
        finish()
    }

    /**
     * One registry per `@DeepLinkModule`, each holding the deep links of its feature's classes
     * (the annotated activities and the `@JvmStatic` intent factories of them and their nested
     * objects).
     */
    private fun registries() = listOf(
        DeepLinkActivityModuleRegistry(matchIndex(), arrayOf()),
        TrackActivityDeepLinkModuleRegistry(matchIndex(TrackActivity::class.java), arrayOf()),
        MyAccountDeepLinkModuleRegistry(matchIndex(MyAccountActivity::class.java), arrayOf()),
        AddCollectionPointDeepLinkModuleRegistry(
            matchIndex(AddCollectionPointActivity::class.java),
            arrayOf()
        ),
        MoreDeepLinkModuleRegistry(matchIndex(MoreListActivity::class.java), arrayOf()),
        PayBillDeepLinkModuleRegistry(matchIndex(PayBillActivity::class.java), arrayOf()),
        LocationDeepLinkModuleRegistry(matchIndex(LocationAndHoursActivity::class.java), arrayOf()),
        EducationDeepLinkModuleRegistry(matchIndex(EducationActivity::class.java), arrayOf()),
        DeliveryPreferenceDeepLinkModuleRegistry(
            matchIndex(DeliveryPreferenceActivity::class.java),
            arrayOf()
        ),
        NotificationPreferencesDeepLinkModuleRegistry(
            matchIndex(NotificationPreferencesActivity::class.java),
            arrayOf()
        ),
        VerifyEmailDeepLinkModuleRegistry(matchIndex(VerifyEmailActivity::class.java), arrayOf()),
        VerifyMobileDeepLinkModuleRegistry(
            matchIndex(ProfileVerifyMobileActivity::class.java),
            arrayOf()
        ),
        WebBrowserDeepLinkModuleRegistry(
            matchIndex(WebBrowserActivity::class.java, CancelMenuWebBrowserActivity::class.java),
            arrayOf()
        ),
        DispatchActivityDeepLinkModuleRegistry(matchIndex(), arrayOf()),
        VelveRixDeepLinkModuleRegistry(matchIndex(), arrayOf()),
        RedirectDeepLinkModuleRegistry(matchIndex(), arrayOf())
    )

    /** The match index of the `@DeepLink` templates declared on these classes. */
    private fun matchIndex(vararg classes: Class<*>): ByteArray {
        // A fresh trie on each call keeps each registry's index to its own classes. The web
        // browser registry's index, for example, holds the templates of both browser activities.
        val root = Root()
        for (type in classes) {
            // A class without @DeepLink adds no class-level entries. Each template in value
            // becomes one activity entry under the class's binary name, such as Outer$Inner for a
            // nested class.
            type.getAnnotation(DeepLink::class.java)?.value?.forEach {
                root.addToTrie(DeepLinkEntry.ActivityDeeplinkEntry(it, type.name))
            }
            // Searches the class itself and its directly declared nested classes, such as a
            // companion or nested object. Classes nested two levels down are not searched.
            for (holder in listOf(type) + type.declaredClasses) {
                for (method in holder.declaredMethods) {
                    // Only static methods are indexed. A function in a Kotlin object counts only
                    // if it is @JvmStatic, which makes it static in Java terms.
                    if (!Modifier.isStatic(method.modifiers)) continue
                    // The entry records the holder's name, so a method in a nested object is
                    // looked up on that nested class, not on the outer one.
                    method.getAnnotation(DeepLink::class.java)?.value?.forEach {
                        root.addToTrie(
                            DeepLinkEntry.MethodDeeplinkEntry(it, holder.name, method.name)
                        )
                    }
                }
            }
        }
        // The trie gives unsigned bytes, and toByteArray keeps the same bits as signed ones: 200u
        // becomes -56.
        return root.toUByteArray().toByteArray()
    }
}
