/*
 * Marker type with no members, injected as the smart message delegate.
 */
package au.com.zenroto.android.feature.smartmessage.data

interface ISmartMessageDelegate
