/*
 * Used as a Maybe error handler: an ArticleNotFoundException becomes a normal empty completion, so
 * a not-found search reads as "no result", while any other throwable is passed on unchanged.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.exception.ArticleNotFoundException

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class EmptyOnNotFoundFunction(private val manager: LoggedInTrackManager) : Function<Throwable, MaybeSource<Consignment>> {
    override fun apply(t: Throwable): MaybeSource<Consignment> {
        return t.let {
            when (it) {
                is ArticleNotFoundException -> Maybe.empty()
                else -> Maybe.error(it)
            }
        }
    }
}
