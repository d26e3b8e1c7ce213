/*
 * Empty marker interface implemented by the offline add and delete consignment operations.
 */
package au.com.zenroto.android.feature.track.model

interface OfflineOperation
