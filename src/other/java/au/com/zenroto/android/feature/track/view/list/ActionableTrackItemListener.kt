/*
 * Merges the track item and parcel locker callbacks into one listener type.
 */
package au.com.zenroto.android.feature.track.view.list

interface ActionableTrackItemListener : TrackItemListener, ParcelLockerActionListener
