/*
 * Holds an injected ISmartMessageDelegate behind an open class for callers that need the delegate.
 */
package au.com.zenroto.android.feature.smartmessage.service

import au.com.zenroto.android.feature.smartmessagemodel.service.ISmartMessageDelegate
import javax.inject.Inject

open class SmartMessageDelegateManager {

    @Inject
    lateinit var smartMessageDelegate: ISmartMessageDelegate

}
