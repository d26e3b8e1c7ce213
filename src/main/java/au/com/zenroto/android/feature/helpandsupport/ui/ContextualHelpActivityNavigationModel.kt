/*
 * Carries the help content type that ContextualHelpActivity needs before it builds its fragment.
 */
package au.com.zenroto.android.feature.helpandsupport.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class ContextualHelpActivityNavigationModel : BaseActivityNavigationModel() {

    lateinit var contentType: ContextualHelpFragment.ContextualHelp

}
