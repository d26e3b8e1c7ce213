/*
 * Marker interface with no members for implementers to provide.
 */
package au.com.zenroto.android.feature.smartmessagemodel.service

interface ISmartMessageDelegate
