/*
 * Open base with optional deeplink and sourceTrack values, exposed as plain Java fields.
 */
package au.com.zenroto.android.feature.base.ui.activity

import kotlin.jvm.JvmField

open class BaseActivityNavigationModel {
    @JvmField
    var deeplink: String? = null

    @JvmField
    var sourceTrack: String? = null
}
