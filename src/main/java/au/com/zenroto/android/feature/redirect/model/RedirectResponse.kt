/*
 * Closed set of redirect results: per-article estimates, or one of two stateless markers.
 */
package au.com.zenroto.android.feature.redirect.model

sealed class RedirectResponse {
    class RedirectEddResponse(val articleId: String, val estimates: Array<Estimation>) :
        RedirectResponse()
    class RedirectRequestSuccess: RedirectResponse()
    class RedirectRequestNotAvailable: RedirectResponse()
}
