/*
 * An empty navigation model, kept by @Keep from being removed or renamed when code is shrunk.
 */
package au.com.zenroto.android.feature.verifydocument.ui

import androidx.annotation.Keep
import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

@Keep
internal class VerifyDocumentActivityNavigationModel : BaseActivityNavigationModel()
