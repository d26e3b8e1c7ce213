/*
 * Adds nothing to BaseActivityNavigationModel, because its body is empty.
 */
package au.com.zenroto.android.feature.verifydocument

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class VerifyDocumentActivityNavigationModel : BaseActivityNavigationModel() {

}
