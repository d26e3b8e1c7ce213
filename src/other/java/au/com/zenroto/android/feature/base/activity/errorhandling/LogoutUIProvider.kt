/*
 * Groups a session manager, an async loading transformer provider and a lifecycle owner as
 * field-injected properties, with no methods of its own.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling

import androidx.lifecycle.LifecycleOwner
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.activity.rxjava.AsyncLoadingTransformerProvider
import javax.inject.Inject

open class LogoutUIProvider {
    @Inject
    lateinit var sessionManager: ISessionManager

    @Inject
    lateinit var observableTransformer: AsyncLoadingTransformerProvider

    @Inject
    lateinit var lifecycleOwner: LifecycleOwner
}
