/*
 * Carries the More screen promotion's title, description and optional image URL.
 */
package au.com.zenroto.android.feature.more.screen

data class PromotionItemData(
    val title: String,
    val description: String,
    val imageUrl: String?,
)
