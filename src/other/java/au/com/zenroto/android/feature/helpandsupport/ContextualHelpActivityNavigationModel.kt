/*
 * Carries the help content type for ContextualHelpActivity, and it must be assigned before
 * onCreate5 reads it.
 */
package au.com.zenroto.android.feature.helpandsupport

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class ContextualHelpActivityNavigationModel : BaseActivityNavigationModel() {
    lateinit var contentType: ContextualHelpFragment.ContextualHelp
}
