/*
 * Launch screen that clears the notification it was opened from, resets the API clients, and asks
 * the view model to load app config through AppConfigLaunchHelper, which reports back through
 * onAppConfigProcessFinish. That callback first refreshes the branch_location table from the
 * bundled database if needed, then either renews auth or calls launchNextScreen. launchNextScreen
 * builds the target intent and keeps it in intentToProceed; if notification permission is still
 * needed, onRequestPermissionsResult later starts that stored intent. intentToProceed is also
 * written to and read from the instance-state bundle.
 */
package au.com.zenroto.android.feature.app.ui

import android.Manifest
import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.feature.app.HensonNavigator
import au.com.zenroto.android.feature.app.ui.helper.AppConfigLaunchHelper
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.IBranchManager
import au.com.zenroto.android.feature.base.data.database.DBInstaller
import au.com.zenroto.android.feature.base.helper.rxjava.customTimeout
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.activity.intent.ktx.hasScheme
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.auth0.data.Auth0SessionManager
import io.branch.indexing.BranchUniversalObject
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import org.apache.commons.io.IOUtils
import timber.log.Timber

/**
 * Implements AppConfigProcessListener so that AppConfigLaunchHelper can call
 * onAppConfigProcessFinish on this activity.
 */
class StartActivity : AppCompatActivity(), AppConfigLaunchHelper.AppConfigProcessListener {

    @Inject
    lateinit var postAPI: PostAPI

    @Inject
    lateinit var branchManager: IBranchManager<BranchUniversalObject>

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var apPermissionHelper: APPermissionHelper

    @Inject
    lateinit var screenLogicPrefs: ScreenLogicPrefs

    @Inject
    lateinit var auth0SessionManager: Auth0SessionManager

    @Inject
    lateinit var apCredentialStore: APCredentialStore

    /**
     * Holds the intent chosen by launchNextScreen so it can still be started after the permission
     * dialog returns; it is null until launchNextScreen runs.
     */
    internal var intentToProceed: Intent? = null

    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) {
            // Whatever screen this launcher opens, its result code goes to the helper under
            // REQUEST_UPDATE_NEEDED_CODE; in this file it is launched only from
            // onRequestPermissionsResult.
            appConfigLaunchHelper.onResult(ApConstant.REQUEST_UPDATE_NEEDED_CODE, it.resultCode)
        }

    /**
     * The activity is passed twice, and one of those is the listener the helper reports back to.
     */
    private val appConfigLaunchHelper = AppConfigLaunchHelper(this, this)

    private val viewModel by viewModels<StartActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Branch state is reset here, before setBranchDeeplinkToIntent asks the branch manager for
        // a link later in startup.
        branchManager.reset()

        installSplashScreen()

        val extras = intent.extras
        // With no extras, id 0 and a null tag are used, so the cancel call below still runs.
        val notificationId = extras?.getInt("ap_notificatoin_id") ?: 0
        val notificationTag = extras?.getString("ap_notification_name")
        notificationManager.cancel(notificationTag, notificationId)

        postAPI.authClient = null
        postAPI.noAuthClient = null

        viewModel.logUserInfo()

        // The lambda gives setBranchDeeplinkToIntent to the view model, so the Branch link is only
        // written into this activity's intent when the view model calls it.
        viewModel.getAppConfig(this, appConfigLaunchHelper) { setBranchDeeplinkToIntent() }
    }

    override fun onAppConfigProcessFinish() {
        // check if existing db version is less than newer db version. If so, update aus post db.
        val installer = DBInstaller(this)
        val prefs = installer.appPreferences
        val extantDbExists = getDatabasePath("zenroto_db")?.exists() == true
        if (extantDbExists)
        {
            // A missing key reads as 0, so an existing database with no stored version is treated
            // as older than 3 and gets the table refresh.
            val existingVersion = prefs.sharedPreferences.getInt("POSTCODE_DATA_VERSION", 0)
            // Below version 3, branch_location is replaced from the bundled asset; other tables in
            // zenroto_db are kept.
            if (existingVersion < 3)
            {
                Timber.d("Updating postcode data.")

                // Any temp_db left from an earlier run is removed so the asset copy starts from a
                // new file.
                if(getDatabasePath("temp_db").exists()) {
                    deleteDatabase("temp_db")
                }

                // Create a new empty DB
                openOrCreateDatabase("temp_db", 0, null).use { }

                // Transfer assets db to new file in db directory
                assets.open("zenroto_db").use { inputStream ->
                    with(File(getDatabasePath("temp_db").absolutePath)) {
                        if(!exists()) {
                            createNewFile()
                        }
                    }
                    // FileOutputStream truncates the file, so the bundled asset's bytes replace
                    // the empty database created above. For example, a leftover temp_db is
                    // deleted, recreated empty, then overwritten in full.
                    FileOutputStream(getDatabasePath("temp_db").absolutePath).use { outputStream ->
                        IOUtils.copy(inputStream, outputStream)
                    }
                }

                prefs.sharedPreferences.edit().putInt("POSTCODE_DATA_VERSION", 3).apply()

                // Both databases are opened and closed by the use blocks, so the attach, copy and
                // detach all finish before temp_db is deleted below.
                installer.context.openOrCreateDatabase("zenroto_db", 0, null).use { db ->
                    installer.context.openOrCreateDatabase("temp_db", 0, null).use { tempDb ->

                        db.execSQL("ATTACH DATABASE \'" + tempDb.path + "\' AS tempDb")
                        db.execSQL("DROP TABLE IF EXISTS main.branch_location")
                        // In SQLite, CREATE TABLE AS SELECT copies the columns and rows of
                        // tempDb.branch_location, but not its indexes or constraints.
                        db.execSQL("CREATE TABLE main.branch_location AS SELECT * FROM tempDb.branch_location")
                        // Detach so zenroto_db no longer refers to the temp file deleted below.
                        db.execSQL("DETACH tempDb")
                        prefs.sharedPreferences.edit().putInt("POSTCODE_DATA_VERSION", 3).apply()
                    }
                }

                deleteDatabase("temp_db")

            }
        } else {
            Timber.d("Creating new zenroto database.")
            // With no existing zenroto_db, the version is recorded as 3 without any copy, so the
            // refresh branch above will not run for this install later.
            prefs.sharedPreferences.edit().putInt("POSTCODE_DATA_VERSION", 3).apply()
        }

        when (viewModel.doWeHaveAnActiveToken()) {
            is StartActivityViewModel.Result.YES -> {
                lifecycleScope.launch {
                    // Right after an update, the existing token is kept and the next screen opens
                    // without logging out or renewing.
                    if (viewModel.userHasJustUpdated()) {
                        launchNextScreen()
                    } else {
                        // Log out (ignoring failures or timeouts) before renewing auth.
                        auth0SessionManager.buildLogoutCompletable(false).customTimeout(3, TimeUnit.SECONDS).onErrorComplete().await()
                        viewModel.renewAuth(this@StartActivity)
                    }
                }
            }
            StartActivityViewModel.Result.NO -> lifecycleScope.launch {
                // If logged in here or with Auth0, renew auth; otherwise go straight to the next screen.
                if (apCredentialStore.isLoggedIn() || viewModel.ensureAuth0IsLoggedIn()) {
                    viewModel.renewAuth(this@StartActivity)
                } else {
                    launchNextScreen()
                }
            }
            StartActivityViewModel.Result.SKIP -> {
                launchNextScreen()
            }
        }
    }

    /**
     * TargetApi silences the lint API check for POST_NOTIFICATIONS below; the runtime choice
     * depends only on apPermissionHelper.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    internal fun launchNextScreen() {

        val intent: Intent

        val hasDeepLink = this.intent != null && this.intent.hasScheme()
        if (!hasDeepLink) {
            // Without a deep link, the welcome screen opens until the splash is marked shown, and
            // after that the what's-new screen opens with fromLaunch set.
            intent = if (!screenLogicPrefs.isSplashShown()) {
                HensonNavigator.gotoWelcomeActivity(this).build()
            } else {
                HensonNavigator.gotoWhatsNewActivity(this).fromLaunch(true).build()
            }
        } else {
            intent = HensonNavigator.gotoWhatsNewActivity(this).fromLaunch(true).build()
        }

        if (hasDeepLink) {
            // The deep-link data, which setBranchDeeplinkToIntent may have set, is copied to the
            // next screen.
            intent.data = this.intent?.data
        }

        this.intentToProceed = intent

        // The request code passed here is not checked in onRequestPermissionsResult, which handles
        // any permission result the same way.
        if (apPermissionHelper.isPushNotificationPermissionDisabled()) {
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                11235
            )
        } else {
            startActivity(intent)
            finish()
            // Passing zeros removes the transition animation between this screen and the next.
            overridePendingTransition(0, 0)
        }
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        // Below TIRAMISU the untyped getParcelable is used; from TIRAMISU on, the class-typed
        // overload is used.
        this.intentToProceed = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState?.getParcelable("intenttoproceed")
        } else {
            savedInstanceState?.getParcelable("intenttoproceed", Intent::class.java)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putParcelable("intenttoproceed", this.intentToProceed)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the older startActivityForResult path are also passed to the helper, with
        // their own request code.
        appConfigLaunchHelper.onResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Below TIRAMISU this handler does nothing, so leaving this screen depends on the other
        // paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If a rationale should be shown, the permission screen opens; otherwise the stored
            // intent is started, whether the permission was granted or refused.
            if(shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                val intent = HensonNavigator.gotoPermissionActivity(this@StartActivity).build()
                activityLauncher.launch(intent)
            } else {
                // The stored intent can be null when the activity was recreated without it, so
                // launchNextScreen rebuilds it.
                if(this.intentToProceed == null) {
                    launchNextScreen()
                } else {
                    startActivity(this.intentToProceed)
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    /**
     * Prefers the "$deeplink_path" custom metadata, then the canonical URL; blank values are skipped, and nothing
     * changes when neither is set.
     */
    private suspend fun setBranchDeeplinkToIntent() {
        // A null result leaves canonicalUrl null, so the intent stays unchanged.
        val branchUniversalObject = branchManager.handleDeepLink(this@StartActivity)

        val canonicalUrl = branchUniversalObject
            ?.let { branchUObj ->
                val canonicalId = branchUObj.contentMetadata?.customMetadata?.get("\$deeplink_path")?.takeIf { it.isNotBlank() }
                // For example, a blank "$deeplink_path" is skipped and a non-blank canonical URL
                // is used instead.
                canonicalId ?: branchUObj.canonicalUrl?.takeIf { it.isNotBlank() }
            }

        // If a Branch link was found, use it as this intent's data.
        canonicalUrl?.let {
            Timber.d("Branch canonicalUrl: $it")
            // Replacing this intent's data is what makes launchNextScreen treat the launch as a
            // deep link and pass the URI on.
            this.intent.data = Uri.parse(it)
        }
    }

    companion object {
        const val initialValue = 0
    }

}
