/*
 * Supplies coroutine scopes for push work. Each get() call builds a fresh scope on the injected
 * dispatcher with its own Job, so cancelling one scope leaves the others running.
 */
package au.com.zenroto.android.feature.push

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Singleton
class PushNotificationCoroutineScopeProvider : Provider<CoroutineScope> {
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    override fun get(): CoroutineScope {
        return CoroutineScope(defaultDispatcher + Job())
    }
}
