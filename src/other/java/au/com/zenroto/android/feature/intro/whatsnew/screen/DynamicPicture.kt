/*
 * Sealed base type for a what's-new page picture, such as StaticPicture.
 */
package au.com.zenroto.android.feature.intro.whatsnew.screen

sealed class DynamicPicture
