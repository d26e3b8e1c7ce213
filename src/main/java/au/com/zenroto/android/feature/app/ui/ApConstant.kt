package au.com.zenroto.android.feature.app.ui

/**
 * Request codes of StartActivity.
 */
object ApConstant {
    /**
     * A result handed back to the launch screen under this code restarts it with its original
     * intent, as a return from the OS settings does (AppConfigLaunchHelper).
     */
    const val REQUEST_UPDATE_NEEDED_CODE = 1234
}
