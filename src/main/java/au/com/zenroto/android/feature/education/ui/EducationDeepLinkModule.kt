/*
 * Declares a DeepLinkDispatch module, from which the library builds a registry of this module's
 * deep link targets.
 */
package au.com.zenroto.android.feature.education.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class EducationDeepLinkModule
