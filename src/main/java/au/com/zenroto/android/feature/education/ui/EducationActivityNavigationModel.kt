/*
 * Navigation arguments for the education screen: which type to show, and whether it came from a
 * deep link or is modal, which picks the exit transition.
 */
package au.com.zenroto.android.feature.education.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.education.model.EducationType
import kotlin.jvm.JvmField

class EducationActivityNavigationModel : BaseActivityNavigationModel() {
    lateinit var type: EducationType

    @JvmField
    var isDeepLink: Boolean? =
        false

    @JvmField
    var isModalScreen: Boolean? =
        true
}
