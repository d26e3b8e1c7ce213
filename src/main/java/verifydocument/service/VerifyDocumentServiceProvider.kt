/*
 * Supplies a value from the manager, chosen by mode: modes 0 and 1 build a service through
 * postAPI, and the other modes read a stored string from apiPrefs.
 */
package verifydocument.service

import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.verifydocument.data.VerifyDocumentManager
import au.com.zenroto.android.feature.verifydocument.data.service.NewVerifyDocumentService
import au.com.zenroto.android.feature.verifydocument.data.service.OldVerifyDocumentService

class VerifyDocumentServiceProvider(
    val manager: VerifyDocumentManager,
    val mode: Int,
) : () -> Any? {
    // The mode picks which service or authorisation value is supplied
    override fun invoke(): Any? {
        return when (mode) {
            // The !! throws NullPointerException if postAPI is still null, so postAPI must be set
            // before invoking with mode 0 or 1.
            0 -> this.manager.postAPI!!.createService(OldVerifyDocumentService::class.java)
            1 -> this.manager.postAPI!!.createService(NewVerifyDocumentService::class.java)
            2 -> "Basic " + this.manager.apiPrefs.getString(AppSettingsEnum.VERIFY_DOC_C1)
            else -> this.manager.apiPrefs.getString(AppSettingsEnum.NEW_VERIFY_DOC_C1)
        }
    }
}
