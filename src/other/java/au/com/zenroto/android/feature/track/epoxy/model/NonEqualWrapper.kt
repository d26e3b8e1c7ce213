/*
 * Wraps one mutable value in a plain class, so equality is identity.
 */
package au.com.zenroto.android.feature.track.epoxy.model

class NonEqualWrapper<T>(var content: T)
