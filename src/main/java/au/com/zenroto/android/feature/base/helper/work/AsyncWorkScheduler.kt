package au.com.zenroto.android.feature.base.helper.work

/**
 * Interface which can be used to manage async feature work.
 */
interface AsyncWorkScheduler {

    /**
     * Starts scheduling the work
     */
    fun start()

    /**
     * Cancels all scheduled work for this manager
     */
    fun cancel()

    /**
     * Should this scheduler run?
     */
    fun shouldRun(): Boolean

    /**
     * Whether or not this scheduler should only run when the user is logged in
     */
    fun isLoggedInOnly(): Boolean
}
