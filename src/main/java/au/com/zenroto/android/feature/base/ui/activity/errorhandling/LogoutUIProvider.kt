/*
 * Holds three injected dependencies: a session manager, a lifecycle owner and a loading
 * transformer provider. It defines no behaviour of its own.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling

import androidx.lifecycle.LifecycleOwner

import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.ui.activity.rxjava.AsyncLoadingTransformerProvider

import javax.inject.Inject

open class LogoutUIProvider {
    @Inject
    lateinit var sessionManager: ISessionManager

    @Inject
    lateinit var lifecycleOwner: LifecycleOwner

    @Inject
    lateinit var observableTransformer: AsyncLoadingTransformerProvider
}
