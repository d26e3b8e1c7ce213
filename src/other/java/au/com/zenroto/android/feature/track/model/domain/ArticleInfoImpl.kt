/*
 * Mutable ArticleInfo with an id defaulting to 0 and nullable articleId, accessCode and
 * consignment.
 */
package au.com.zenroto.android.feature.track.model.domain

data class ArticleInfoImpl(
        override var id: Int? = 0,
        override var articleId: String? = null,
        override var accessCode: String? = null,
        override var consignment: Consignment? = null) : ArticleInfo {

    companion object {
        /**
         * Returns its argument unchanged.
         */
        fun transform(articleInfo: ArticleInfo): ArticleInfo {
            return articleInfo
        }
    }
}
