/*
 * Supplies WorkManager through Toothpick by calling WorkManager.getInstance with the injected
 * context on every get, so get must only run after field injection.
 */
package au.com.zenroto.android.feature.base.helper.work

import android.content.Context
import androidx.work.WorkManager
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Provides the WorkManager instance for the injected context.
 */
@Singleton
class WorkerManagerProvider : Provider<WorkManager> {

    @Inject
    lateinit var context: Context

    override fun get(): WorkManager = WorkManager.getInstance(context)
}
