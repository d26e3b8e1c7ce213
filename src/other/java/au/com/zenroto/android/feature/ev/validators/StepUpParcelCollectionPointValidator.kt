/*
 * Declares an open, empty class that Toothpick can build through constructor injection.
 */
package au.com.zenroto.android.feature.ev.validators

import toothpick.InjectConstructor

@InjectConstructor
open class StepUpParcelCollectionPointValidator
