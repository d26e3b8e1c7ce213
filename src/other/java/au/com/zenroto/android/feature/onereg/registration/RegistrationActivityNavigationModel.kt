/*
 * Navigation data for registration: token, first and last names, and a known-user flag, exposed to
 * Java as plain fields through JvmField.
 */
package au.com.zenroto.android.feature.onereg.registration

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import kotlin.jvm.JvmField

class RegistrationActivityNavigationModel: BaseActivityNavigationModel() {
    @JvmField var token: String? = null
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null
    @JvmField var knownUser: Boolean? = false
}
