/*
 * Open model carrying an optional source track and deeplink as public JVM fields.
 */
package au.com.zenroto.android.feature.base.activity

import kotlin.jvm.JvmField

open class BaseActivityNavigationModel {
    @JvmField
    var sourceTrack: String? = null

    @JvmField
    var deeplink: String? = null
}
