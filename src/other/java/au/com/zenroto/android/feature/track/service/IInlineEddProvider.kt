/*
 * Supplies the DAO used to read and save inline EDD records.
 */
package au.com.zenroto.android.feature.track.service

interface IInlineEddProvider {
    fun inlineEddDao(): InlineEddDao
}
