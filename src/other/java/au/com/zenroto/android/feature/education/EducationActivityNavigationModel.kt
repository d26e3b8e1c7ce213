/*
 * Launch arguments for the education screen: a type that throws if read while unset, plus deep
 * link and modal flags defaulting to false and true.
 */
package au.com.zenroto.android.feature.education

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

import kotlin.jvm.JvmField

class EducationActivityNavigationModel : BaseActivityNavigationModel() {

    lateinit var type: EducationType

    @JvmField
    var isDeepLink: Boolean? = false

    @JvmField
    var isModalScreen: Boolean? = true

    val educationType: EducationType get() = type
}
