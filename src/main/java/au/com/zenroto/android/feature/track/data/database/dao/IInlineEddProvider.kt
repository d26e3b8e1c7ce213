package au.com.zenroto.android.feature.track.data.database.dao

/**
 * Just a simple interface to allow classes to provide access to the InlineEddDao interface.
 */
interface IInlineEddProvider {
    /**
     * Implementers hand back the InlineEddDao used for inline_edd reads.
     */
    fun getInlineEddDao(): InlineEddDao
}
