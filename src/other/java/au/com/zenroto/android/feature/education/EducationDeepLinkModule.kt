/*
 * Empty class that marks this package as a DeepLinkDispatch module for its @DeepLink entries.
 */
package au.com.zenroto.android.feature.education

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class EducationDeepLinkModule
