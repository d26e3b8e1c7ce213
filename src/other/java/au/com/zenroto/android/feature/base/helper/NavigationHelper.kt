/*
 * Implements the app's screen navigation on top of a nullable host Activity. Most methods build an
 * Intent, either through a HensonNavigator builder or by hand, start it from the activity, and
 * then set or suppress the transition animation. Calls go through activity?., so with a null
 * activity most of them start nothing. Login and sign-up attach claims from RegClaimsProvider, and
 * re-login runs through startActivityForResult. Deep links are wrapped in an Intent aimed at
 * DeepLinkActivity. The feedback path builds a mail Intent, attaches a generated text file off the
 * main thread, and opens the mail app once that work completes.
 */
package au.com.zenroto.android.feature.base.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.FileProvider
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.HensonNavigator
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.ExitActivity
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.activity.navigation.ParcelableString
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.deeplink.DeepLinkActivity
import au.com.zenroto.android.feature.base.dialog.DialogUtil
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.collectionpoint.helper.MDRegChecker
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import au.com.zenroto.android.feature.onereg.registration.RegClaimsProvider
import au.com.zenroto.android.feature.postlogin.DispatchActivity
import au.com.zenroto.android.feature.track.MigrationActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import javax.net.ssl.SSLException
import timber.log.Timber

/**
 * The activity is both the launch origin and the target of every transition override. The separate
 * context is used for string resources, FileProvider and the package manager. When mdRegChecker is
 * null, gotoAddCollectionPointActivity does nothing.
 */
open class NavigationHelper(
    open val activity: Activity?,
    open val mdRegChecker: MDRegChecker? = null,
    open val appUtil: AppUtil,
    open val credentialStore: APCredentialStore,
    open val context: Context
) : INavigationHelper {

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the screen forward instead of
     * stacking a new one. overridePendingTransition(0, 0) turns the animation off, so switching
     * tabs looks instant.
     */
    override fun gotoFindLocation(fromBottomNavigation: Boolean) {
        activity?.run {
            HensonNavigator.gotoLocationAndHoursActivity(this)
                .fromBottomNavigation(fromBottomNavigation)
                .intent
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .run {
                    startActivity(this)
                }
            overridePendingTransition(0, 0)
        }
    }

    override fun gotoAddCollectionPointActivity(
        filter: String,
        showUpButton: Boolean,
        showCancelOption: Boolean,
        leprechaunProviderClass: String?,
        onCollectionPointUpdatedListenerClass: String?,
        sourceTrack: String?,
        isFromRedirect: Boolean,
        extras: () -> Bundle?
    ) {
        // Navigation happens only inside the checkMDRegStatus callback, so the screen opens only
        // if the checker invokes it. The extras lambda is evaluated at that moment, and a null
        // result becomes an empty Bundle.
        mdRegChecker?.checkMDRegStatus {
            activity?.run {
                HensonNavigator.gotoAddCollectionPointActivity(context)
                    .filter(filter)
                    .isFromRedirect(isFromRedirect)
                    .showCancelOption(showCancelOption)
                    .showUpButton(showUpButton)
                    .leprechauneProviderClass(leprechaunProviderClass)
                    .onCollectionPointUpdatedListenerClass(onCollectionPointUpdatedListenerClass)
                    .sourceTrack(sourceTrack)
                    .intent
                    .putExtras(extras() ?: Bundle())
                    .run {
                        startActivity(this)
                    }
            }
            // This runs after the start call inside the same callback, so the slide applies to the
            // launch just made.
            activity?.overridePendingTransition(
                R.anim.from_left,
                android.R.anim.fade_out
            )
        }
    }

    override fun gotoMigrationActivity() {
        // Request code 3 is how the caller's onActivityResult recognises the result from the
        // migration screen.
        activity?.startActivityForResult(
            Intent(activity, MigrationActivity::class.java),
            3
        )
        activity?.overridePendingTransition(0, 0)
    }

    override fun gotoHome(fromBottomNavigation: Boolean) {
        // Home and the track item open the same screen through the companion goToHome.
        gotoTrackItem(fromBottomNavigation)
    }

    override fun gotoTrackItem(fromBottomNavigation: Boolean) {
        activity?.run {
            goToHome(this, fromBottomNavigation)
        }
    }

    override fun gotoMyAccount(fromBottomNavigation: Boolean) {
        activity?.run {
            HensonNavigator.gotoMyAccountActivity(this)
                .fromBottomNavigation(fromBottomNavigation).intent.apply {
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }.run {
                    startActivity(this)
                }
            overridePendingTransition(0, 0)
        }
    }

    override fun gotoMore(fromBottomNavigation: Boolean) {
        activity?.run {
            HensonNavigator.gotoMoreListActivity(this)
                .fromBottomNavigation(fromBottomNavigation)
                .intent
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .run {
                    startActivity(this)
                }
            overridePendingTransition(0, 0)
        }
    }

    override fun gotoSignUp(
        sourceTrack: String,
        requestCode: Int,
        nextDestinationDeeplink: String?
    ) {
        activity?.run {
            // Sign-up always uses a plain startActivity, so no result comes back. The claims are
            // resolved from the request code and the source track.
            HensonNavigator.gotoAuthenticationActivity(this)
                .sourceTrack(sourceTrack)
                .isSignUp(true)
                .regClaims(
                    RegClaimsProvider(this).resolveClaims(
                        requestCode,
                        sourceTrack
                    )
                )
                .nextDestinationDeeplink(nextDestinationDeeplink)
                .run {
                    startActivity(this.intent)
                }
            overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
        }
    }

    override fun gotoLogin(
        sourceTrack: String,
        keepUserInfo: Boolean?,
        apiType: APConstants.ZenroToAPIType?,
        requestCode: Int,
        data: Any?
    ) {
        // Only Parcelable data can travel as an extra. A String is wrapped, and anything else is
        // dropped. For example, "abc" becomes ParcelableString("abc"), while 42 becomes null.
        val parcelableData = when (data) {
            is Parcelable -> data
            is String -> ParcelableString(data)
            else -> null
        }
        // Only -1 means a fresh login. Any other value, 0 included, is treated as re-login. For
        // example, requestCode 5 leads to startActivityForResult(intent, 5).
        val isReLogin = requestCode != -1
        activity?.run {
            HensonNavigator.gotoAuthenticationActivity(this)
                .sourceTrack(sourceTrack)
                .isSignUp(false)
                .isReLogin(isReLogin)
                .data(parcelableData)
                .apiType(apiType)
                .regClaims(
                    RegClaimsProvider(this).resolveClaims(
                        requestCode,
                        sourceTrack
                    )
                )
                .intent.apply {
                    if (isReLogin.not()) {
                        startActivity(this)
                    } else {
                        // The prefill step, which may clear stored credentials, runs only when
                        // keepUserInfo is given.
                        keepUserInfo?.run {
                            setupPrefilledRelogin(this)
                        }

                        startActivityForResult(this, requestCode)
                    }
                }
            overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
        }
    }

    override fun exitApp() {
        val exitIntent = Intent(activity, ExitActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK wipes the current task, so ExitActivity becomes the
        // only activity left in it.
        exitIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity?.startActivity(exitIntent)
    }

    override fun goToDispatch(intent: Intent) {
        activity?.run {
            // The caller's own Intent is retargeted in place, which keeps its data and extras but
            // changes the object the caller passed in.
            intent.setClass(context, DispatchActivity::class.java)
            startActivity(intent)
        }
    }

    override fun goToSolriRia(activity: Activity, productName: String, requestCode: Int) {
    }

    override fun goToDispatch(
        isReLogin: Boolean,
        data: Parcelable?,
        apiType: Serializable?
    ) {
        val intent = Intent(activity, DispatchActivity::class.java)
        // For re-login, the same Intent that starts DispatchActivity is also set as this
        // activity's OK result. The extras under "data", "ApiType" and "relogin" then reach
        // whoever started this screen for result, and they must be read under the same keys. A
        // plain login starts DispatchActivity with no extras.
        if (isReLogin) {
            data?.run { intent.putExtra("data", this) }
            apiType?.run { intent.putExtra("ApiType", this) }
            intent.putExtra("relogin", true)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        activity?.startActivity(intent)
    }

    override fun goToTrack(loggedInBanner: Boolean) {
        activity?.run {
            // Clearing the task makes the track screen the new root, so Back cannot return to
            // login screens.
            HensonNavigator.gotoTrackActivity(this)
                .loggedInBanner(loggedInBanner)
                .intent
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .run {
                    startActivity(this)
                }
        }
    }

    override fun gotoIDVeryfiPersonalDetailsActivity(sourceTrack: String) {
        activity?.run {
            HensonNavigator.gotoVerifyDetailsActivity(context)
                .sourceTrack(sourceTrack)
                .intent
                .run {
                    // Request code 1001 identifies the verify-details result in the caller's
                    // onActivityResult.
                    startActivityForResult(this, 1001)
                }
        }
        activity?.overridePendingTransition(R.anim.from_left, android.R.anim.fade_out)
    }

    override fun launchInAppDeepLink(
        uriString: String,
        extras: Bundle?,
        requestCode: Int,
        showTransition: Boolean,
        sourceTrack: String?
    ) {
        val intent = createDeeplinkIntent(uriString, extras, sourceTrack, activity)
        // A positive request code expects a result. For example, 0 or -1 fall through to a plain
        // startActivity.
        if (requestCode > 0) {
            activity?.startActivityForResult(intent, requestCode)
        } else {
            activity?.startActivity(intent)
        }

        // Without a transition the system's default animation applies.
        if (showTransition) {
            activity?.overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
        }
    }

    open fun gotoLocationDetails(locationPoint: LocationPoint, sourceTrack: String) {
        activity?.run {
            HensonNavigator.gotoFindLocationDetailsActivity(this)
                .locationPoint(locationPoint)
                .sourceTrack(sourceTrack)
                .also {
                    try {
                        // A missing target is logged rather than crashing. The transition override
                        // below still runs either way.
                        startActivity(it.build())
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                    }
                }
            overridePendingTransition(R.anim.from_left, R.anim.from_right)
        }
    }

    override fun launchEmailClient() {
        try {
            // ACTION_MAIN with CATEGORY_APP_EMAIL opens the mail app's own main screen rather than
            // a compose screen. If no app matches, startActivity throws ActivityNotFoundException
            // and a dialog explains this.
            val appEmailIntent = Intent(Intent.ACTION_MAIN)
            appEmailIntent.addCategory(Intent.CATEGORY_APP_EMAIL)
            appEmailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity?.run {
                startActivity(appEmailIntent)
            }
        } catch (e: ActivityNotFoundException) {
            activity?.run {
                DialogUtil.showEmailNotConfiguredDialog(this)
            }
        }
    }

    override fun composeMyPostFeedbackMail(throwable: Throwable?, subjectSuffix: String) {
        val appFeedBackHelper = AppFeedBackHelper()
        val feedbackEmail = context.getString(R.string.feedback_email)
        // The version is read only when an activity exists, and otherwise it is an empty string.
        // With subject S, version V and suffix X the result is "SV X". An SSLException adds the
        // ssl_pinning text and a space in front.
        val fullAppVersion = activity?.run { appUtil.getFullAppVersion() }.orEmpty()
        var subject = "${context.getString(R.string.feedback_subject)}$fullAppVersion $subjectSuffix"
        if (throwable is SSLException) {
            // Formatting this way to include a gap between the two messages.
            subject = "${context.getString(R.string.ssl_pinning)} $subject"
        }

        // Intent is used to fetch email activities
        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. The recipient
        // and subject come from the extras.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            context.getString(R.string.feedback_signature_1)
        )

        // attach feedback content as a file
        appFeedBackHelper.composeAttachmentContent()
            .onErrorResumeNext { Observable.empty() }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ content: String ->
                val mailAttachment: File? =
                    appFeedBackHelper.getFeedBackMailAttachment("feedback.txt", content)
                // This block runs on the main thread for each emitted content string. When the
                // stream completes, startFeedbackMail opens the mail. A failure while composing
                // the content is replaced by an empty stream, so the mail opens without an
                // attachment. An exception thrown inside this block goes to the error handler
                // instead, which logs it and never reaches the completion step. When
                // getFeedBackMailAttachment returns null, the mail has no attachment either.
                if (mailAttachment != null) {
                    // The authority string must match a FileProvider declared in the manifest, or
                    // getUriForFile throws.
                    val photoURI: Uri =
                        FileProvider.getUriForFile(
                            context,
                            "au.com.zenroto.android",
                            mailAttachment
                        )

                    intent.putExtra(Intent.EXTRA_STREAM, photoURI)

                    // Every app that can handle the mail Intent gets read and write access to the
                    // content URI. Without this grant the chosen mail app could not open the
                    // attached file.
                    val resInfoList: List<ResolveInfo> = context.packageManager.queryIntentActivities(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    for (resolveInfo in resInfoList) {
                        context.grantUriPermission(
                            resolveInfo.activityInfo.packageName,
                            photoURI,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                }
            }, { ex: Throwable -> Timber.e(ex) },
                { startFeedbackMail(this, intent) }
            )
    }

    /**
     * The username is read before any clearing, so it is still prefilled when keepUserInfo is
     * false and the store is wiped. putExtras merges, which keeps the existing extras and adds the
     * email.
     */
    open fun Intent.setupPrefilledRelogin(keepUserInfo: Boolean) {
        val currentUsername = credentialStore.getUsername()
        if (!keepUserInfo) {
            credentialStore.clear()
        }
        putExtra("is_deep_link_flag", true)
        putExtras((extras ?: Bundle()).apply {
            putString("email", currentUsername)
        })
    }

    /**
     * A null deeplink yields an empty Intent with no target component.
     */
    override fun createDeeplinkIntent(
        deeplink: String?,
        sourceActivity: Activity
    ): Intent =
        deeplink?.run {
            createDeeplinkIntent(this, null, null, sourceActivity)
        } ?: Intent()

    /**
     * The deep link always goes to DeepLinkActivity with the parsed URI as its data. A given
     * extras Bundle is reused and modified. For example, null extras with sourceTrack "home"
     * produce a new Bundle holding only sourceTrack="home".
     */
    private fun createDeeplinkIntent(
        uriString: String,
        extras: Bundle?,
        sourceTrack: String?,
        activity: android.app.Activity?
    ) =
        Intent(activity, DeepLinkActivity::class.java).apply {
            data = Uri.parse(uriString)
            var extrasFill = extras
            if (extrasFill == null) {
                extrasFill = Bundle()
            }
            sourceTrack?.run {
                extrasFill.putString("sourceTrack", this)
            }

            putExtras(extrasFill)
        }

    companion object {

        private fun startFeedbackMail(helper: NavigationHelper, intent: Intent) {
            helper.run {
                activity?.also {
                    // resolveActivity checks that some app can handle the Intent, so an unhandled
                    // mail Intent shows a dialog instead of throwing.
                    if (intent.resolveActivity(it.getPackageManager()) != null) {
                        it.startActivity(intent)
                    } else {
                        DialogUtil.showEmailNotConfiguredDialog(it)
                    }
                }
            }
        }

        /**
         * Being in the companion lets any activity open home without a helper instance. Bottom
         * navigation is assumed by default.
         */
        fun goToHome(sourceActivity: Activity, fromBottomNavigation: Boolean = true) {
            HensonNavigator.gotoTrackActivity(sourceActivity)
                .fromBottomNavigation(fromBottomNavigation)
                .intent
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .run {
                    sourceActivity.startActivity(this)
                }
            sourceActivity.overridePendingTransition(0, 0)
        }
    }

}
