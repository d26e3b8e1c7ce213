/*
 * Turns a consignment into the authority to leave lookup for its first article, or posts
 * noArticleError and returns an empty stream.
 */
package au.com.zenroto.android.feature.atl

import au.com.zenroto.android.feature.track.model.domain.Consignment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class LoadAuthorityToLeaveOptionsFunction(private val viewModel: AuthorityToLeaveViewModel) :
    Function<Consignment, Observable<*>> {

    @Throws(Throwable::class)
    override fun apply(consignment: Consignment): Observable<*> {
        val article = consignment.articles?.firstOrNull()
        // Null articles, an empty list or a blank id take the else branch, so the !! never sees
        // null.
        return if (!article?.articleId.isNullOrBlank()) {
            viewModel.authorityToLeaveManager.getAtlInfo(consignment, article?.articleId!!)
        } else {
            viewModel.noArticleError.postValue(consignment)
            Observable.empty<Any>()
        }
    }
}
