/*
 * Exposes an ISmartMessageDelegate that is filled in by field injection.
 */
package au.com.zenroto.android.feature.smartmessage.data

import javax.inject.Inject

open class SmartMessageDelegateManager {
    @Inject lateinit var smartMessageDelegate: ISmartMessageDelegate
}
