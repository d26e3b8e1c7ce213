/*
 * Holds the arguments the authentication activity is opened with. @JvmField exposes each one as a
 * plain field rather than a getter and setter pair, and every field starts as false or null until
 * a caller sets it.
 */
package au.com.zenroto.android.feature.onereg.authentication

import android.os.Parcelable
import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.onereg.registration.model.RegClaims
import java.io.Serializable

class AuthenticationActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var isSignUp: Boolean = false

    @JvmField
    var email: String? = null

    @JvmField
    var data: Parcelable? = null

    @JvmField
    var nextDestinationDeeplink: String? = null

    @JvmField
    var reLogin: Boolean = false

    /**
     * Typed only as Serializable, so any serializable value is accepted and readers must cast it
     * themselves.
     */
    @JvmField
    var apiType: Serializable? = null

    @JvmField
    var regClaims: RegClaims? = null
}
