/*
 * Runs the app's launch step. It clears a tapped notification and the cached PostAPI session and
 * user, logs device details, then asks the view model to load app config and pull a Branch deep
 * link into the intent. When config processing finishes, it refreshes the bundled postcode table
 * if needed and routes by session status, either to auth renewal or to the next screen. If push
 * notifications are disabled, the chosen target intent is parked in intentToProceed while
 * permission is requested. onRequestPermissionsResult or permissionLauncher resumes from there,
 * and the saved-state bundle keeps intentToProceed across recreation.
 */
package au.com.zenroto.android.feature.base

import android.Manifest
import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import au.com.zenroto.android.feature.HensonNavigator
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.activity.intent.hasUriScheme
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.database.DBInstaller
import au.com.zenroto.android.feature.base.helper.rxjava.customTimeout
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager
import com.google.android.play.core.install.model.ActivityResult
import io.branch.indexing.BranchUniversalObject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import org.apache.commons.io.IOUtils
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * onAppConfigProcessFinish is the listener callback from AppConfigLaunchHelper, and this activity
 * is handed to that helper as both constructor arguments.
 */
class StartActivity : AppCompatActivity(), AppConfigLaunchHelper.AppConfigProcessListener {

    @Inject
    lateinit var localAppConfigManager: ILocalAppConfigManager
    @Inject
    lateinit var notificationManager: NotificationManager
    @Inject
    lateinit var apPermissionHelper: APPermissionHelper
    @Inject
    lateinit var screenLogicPrefs: ScreenLogicPrefs
    @Inject
    lateinit var cssoSessionManager: CSSOSessionManager
    @Inject
    lateinit var apCredentialStore: APCredentialStore
    @Inject
    lateinit var branchManager: IBranchManager<BranchUniversalObject>
    @Inject
    lateinit var postAPI: PostAPI
    /**
     * Built in a field initializer, so it exists before onCreate. onActivityResult later finishes
     * and restarts through its activity property.
     */
    private val appConfigLaunchHelper = AppConfigLaunchHelper(this, this)
    private val viewModel: StartActivityViewModel by viewModels()

    /* If push notification permission is disabled, we intercept DeepLink and request permission in the first place */
    private var intentToProceed: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        branchManager.cancel()

        installSplashScreen()

        clearNotificationIfNeeded()
        clearPostApiCache()
        logDeviceInfo()
        // The trailing block calls the suspend setBranchDeeplinkToIntent, so it runs in a
        // coroutine. It may replace intent.data, which launchNextScreen reads to decide whether
        // this launch is a deep link.
        viewModel.getAppConfig(appConfigLaunchHelper, this, viewModel) {
            setBranchDeeplinkToIntent()
        }
    }

    /**
     * Each nullable value (device id, stored username, dataDomeSDK cookie) is logged only when
     * present. The Play Services flag is always set.
     */
    private fun logDeviceInfo(){
        viewModel.apply {
            pushNotificationManager.deviceId?.let { logger.setCustomKey("zenroto.device.id", it) }
            credentialStore.usernameStore.value?.let { logger.log(it) }
            logger.setPlayServicesAvailable(playServicesUtil.playServicesAvailable(this@StartActivity))
            dataDomeSDK.cookie?.let {
                logger.setCustomKey("datadome.cookie", it)
            }
        }
    }

    /**
     * Resets both cached values on every launch.
     */
    private fun clearPostApiCache(){
        postAPI.cachedSession = null
        postAPI.cachedUser = null
    }

    private fun clearNotificationIfNeeded() {
        val bundle = intent.extras

        // With no extras the id falls back to 0 and the tag to null, and cancel is still called.
        // NotificationManager ignores a cancel that matches no posted notification.
        val id = bundle?.getInt("ap_notificatoin_id") ?: 0
        val tag = bundle?.getString("ap_notificatoin_name")
        // Clear notification upon entering the app
        notificationManager.cancel(tag, id)
    }

    /**
     * Needed because POST_NOTIFICATIONS is an API 33 constant. The target is WhatsNew (fromLaunch)
     * for a deep link or once splashShown2 is set, otherwise Welcome. For example, a first launch
     * with no URI and no stored flag goes to Welcome.
     */
    @TargetApi(33)
    private fun launchNextScreen() {
        // A null intent counts as no deep link, since null == true is false.
        val deeplinkIntent = intent?.hasUriScheme() == true
        val intent = if (deeplinkIntent) {
            HensonNavigator.gotoWhatsNewActivity(this@StartActivity).apply {
                fromLaunch(true)
            }.build()
        } else {
            // The flag is read from the "splashScreen" preferences file and defaults to false when
            // never written.
            val prefs = screenLogicPrefs.context.getSharedPreferences("splashScreen", Context.MODE_PRIVATE)
            val splashShown2 = prefs.getBoolean("splashShown2", false)
            if (splashShown2) {
                HensonNavigator.gotoWhatsNewActivity(this@StartActivity).apply {
                    fromLaunch(true)
                }.build()
            } else {
                HensonNavigator.gotoWelcomeActivity(this@StartActivity).build()
            }
        }

        if (deeplinkIntent) {
            // The local intent shadows the activity's, hence this@StartActivity. The URI, possibly
            // replaced by Branch, is carried onto the new screen.
            intent.data = this@StartActivity.intent?.data
        }

        // Stored before the permission branch so the result handlers can start this same intent
        // after the dialog. It is also saved in onSaveInstanceState.
        intentToProceed = intent

        // The user's answer arrives in onRequestPermissionsResult, which starts intentToProceed or
        // shows the rationale screen.
        if (apPermissionHelper.isPushNotificationPermissionDisabled()) {
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                11235
            )
        } else {
            startActivity(intent)
            finish()
            // Passing 0 for both animations removes the transition between the splash and the next
            // screen.
            overridePendingTransition(0, 0)
        }
    }

    override fun onAppConfigProcessFinish() {
        // The stored POSTCODE_DATA_VERSION (default 0) decides the database work. With an existing
        // zenroto_db and a version of 2, branch_location is rebuilt from the bundled asset. At 3
        // or more nothing is copied. With no database file, only 3 is recorded.
        val dbInstaller = DBInstaller(this)
        val currentDb = getDatabasePath("zenroto_db")
        val appPreferences = dbInstaller.appPreferences

        if (currentDb != null && currentDb.exists()) {
            val dbVersion = appPreferences.preferences.getInt(
                "POSTCODE_DATA_VERSION",
                0
            )
            if (dbVersion < 3) {
                Timber.d("Updating postcode data.")
                val tempDbName = "temp_db"
                // Removes any existing temp_db so the copy below starts from a fresh file.
                if (getDatabasePath(tempDbName).exists()) {
                    deleteDatabase(tempDbName)
                }
                // Creates the empty temporary database before the bundled data is copied over it
                openOrCreateDatabase(tempDbName, MODE_PRIVATE, null).use { }
                val inputStream: InputStream = assets.open("zenroto_db")
                inputStream.use {
                    File(getDatabasePath(tempDbName).absolutePath).run {
                        if (!exists()) {
                            createNewFile()
                        }
                    }
                    // FileOutputStream truncates the empty database file opened above, so its
                    // contents become exactly the asset bytes.
                    val fos = FileOutputStream(getDatabasePath(tempDbName).absolutePath)
                    // Copies the bundled zenroto_db asset byte for byte into the temp file; use
                    // closes both streams even if the copy throws.
                    fos.use { IOUtils.copy(inputStream, it) }
                }
                // The version is written as 3 here, before the table rebuild below, and written
                // again after DETACH.
                val versionEdit = appPreferences.preferences.edit()
                versionEdit.putInt(
                    "POSTCODE_DATA_VERSION",
                    3
                )
                versionEdit.apply()
                dbInstaller.context.openOrCreateDatabase(
                    "zenroto_db",
                    MODE_PRIVATE,
                    null
                )
                    .use { mainDb ->
                        dbInstaller.context.openOrCreateDatabase(
                            tempDbName,
                            MODE_PRIVATE,
                            null
                        ).use { tempDb ->
                            val attachUriString = tempDb.path
                            // Attaches the freshly copied temp file to the open main database so
                            // branch_location can be rebuilt with plain SQL; only that table is
                            // replaced, the rest of zenroto_db is kept.
                            mainDb.execSQL("ATTACH DATABASE '$attachUriString' AS tempDb")
                            mainDb.execSQL("DROP TABLE IF EXISTS main.branch_location")
                            // CREATE TABLE AS SELECT copies columns and rows only. Indexes and
                            // constraints from the asset's table are not carried over.
                            mainDb.execSQL("CREATE TABLE main.branch_location AS SELECT * FROM tempDb.branch_location")
                            mainDb.execSQL("DETACH tempDb")

                            val edit = appPreferences.preferences.edit()
                            edit.putInt(
                                "POSTCODE_DATA_VERSION",
                                3
                            )
                            edit.apply()
                        }
                    }
                // Runs after both use blocks have closed the databases, so the temporary file is
                // no longer open.
                deleteDatabase(tempDbName)

            } // end if (dbVersion < 3)

        } else {
            // Only the version is recorded here. No asset data is copied in this branch.
            Timber.d("Creating new zenroto database.")
            val sharedPreferences = appPreferences.preferences
            val edit = sharedPreferences.edit()
            edit.putInt(
                "POSTCODE_DATA_VERSION",
                3
            )
            edit.apply()
        }

        // YES is matched with is because it is a class, while NO and SKIP are matched as
        // singletons.
        when (viewModel.getSessionStatus()) {
            is StartActivityViewModel.Result.YES -> {
                // A coroutine is needed because the logout below is awaited. When migration
                // returns false, logout2 gets a 3-second limit, any error is completed away, and
                // auth renewal follows instead of the next screen.
                lifecycleScope.launch {
                    if (viewModel.migrateAuth0Credentials())
                        launchNextScreen()
                    else {
                        cssoSessionManager.logout2().customTimeout(3, TimeUnit.SECONDS).onErrorComplete().await()
                        viewModel.renewAuth(this@StartActivity)
                    }
                }
            }
            StartActivityViewModel.Result.NO -> {
                // Either store reporting a login counts. Renewal takes over only when the "auth0"
                // feature is also enabled, and return skips launchNextScreen.
                val auth0LoggedIn = apCredentialStore.isLoggedIn() || viewModel.isAuth0LoggedIn()
                if(auth0LoggedIn && localAppConfigManager.isFeatureEnabled("auth0")) {
                    viewModel.renewAuth(this@StartActivity)
                    return
                }
                launchNextScreen()
            }

            StartActivityViewModel.Result.SKIP -> launchNextScreen()
        }
    }

    /**
     * Prefers the "$deeplink_path" custom metadata and falls back to canonicalUrl. Blank strings
     * count as null, so an empty path with a set canonicalUrl yields the canonicalUrl. When both
     * are missing, intent.data is left unchanged.
     */
    suspend fun setBranchDeeplinkToIntent() {
        val branchUniObj: BranchUniversalObject? = branchManager.awaitResult(this)
        val customDeeplink =
            branchUniObj?.contentMetadata?.customMetadata?.get("\$deeplink_path")
                .let {
                    return@let if (it.isNullOrBlank()) null else it
                } ?: branchUniObj?.canonicalUrl.let {
                return@let if (it.isNullOrBlank()) null else it
            }

        customDeeplink?.let {
            Timber.d("Branch canonicalUrl: $it")
            intent.data = Uri.parse(it)
        }
    }

    /**
     * Request code 1234 restarts by finishing the helper's activity and starting its own intent
     * again. Request code 1 handles in-app update results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val activity = appConfigLaunchHelper.activity
        // Restart the activity
        if (requestCode == 1234) {
            activity.finish()
            activity.startActivity(activity.intent)
        }

        // In-app update result
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    // An accepted update is only logged. A cancelled or failed update finishes the
                    // activity.
                    RESULT_OK -> Timber.d("UPDATE_ACCEPTED")
                    RESULT_CANCELED -> {
                        Timber.d("UPDATE_CANCELED")
                        activity.finish()
                    }
                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        Timber.d("UPDATE_FAILED")
                        activity.finish()
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Below API 33 the result is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Opens PermissionActivity when the system says a rationale should be shown.
            // Otherwise, whether granted or not, it continues to the stored intent.
            if(shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                val intent = HensonNavigator.gotoPermissionActivity(this@StartActivity).build()
                permissionLauncher.launch(intent)
            } else {
                val nextIntent = intentToProceed
                if (nextIntent == null) {
                    // Rebuilds the target intent when intentToProceed was lost, and checks
                    // permission again.
                    launchNextScreen()
                } else {
                    startActivity(nextIntent)
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        // On API 33 and above the typed getParcelable overload is used, because the untyped one is
        // deprecated there.
        intentToProceed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState?.getParcelable("intenttoproceed", Intent::class.java)
        } else {
            savedInstanceState?.getParcelable("intenttoproceed")
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Saved under the same key that onRestoreInstanceState reads.
        outState.putParcelable("intenttoproceed", intentToProceed)
    }

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Granted or still rejected, launchNextScreen asks again or starts the next screen.
            launchNextScreen()
        }

    companion object {
        const val RESULT_NONE = 0
    }
}
