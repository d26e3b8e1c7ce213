/*
 * An Operation for any Identifiable type that carries a null id.
 */
package au.com.zenroto.android.feature.track.model

open class DoNothing<T : Identifiable>() : Operation<T>(id = null)
