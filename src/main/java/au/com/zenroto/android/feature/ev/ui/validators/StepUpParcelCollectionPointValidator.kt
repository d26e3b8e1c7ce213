/*
 * Declares an empty class that Toothpick can construct through its annotated constructor.
 */
package au.com.zenroto.android.feature.ev.ui.validators

import toothpick.InjectConstructor

@InjectConstructor
class StepUpParcelCollectionPointValidator
