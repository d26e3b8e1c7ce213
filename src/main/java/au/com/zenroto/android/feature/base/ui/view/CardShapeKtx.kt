package au.com.zenroto.android.feature.base.ui.view

import com.google.android.material.card.MaterialCardView

fun MaterialCardView.applyCornerRadii(squareBottom: Boolean, squareTop: Boolean) {
    val cornerRadius =
        context.resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat()
    val shapeModel = this.shapeAppearanceModel
    val builder = shapeModel.toBuilder()

    // Each corner is 0 when squared, otherwise card_corner_radius. The top corners follow
    // squareTop; the bottom ones follow squareBottom.
    builder.setTopLeftCornerSize(if (squareTop) 0f else cornerRadius)
    builder.setTopRightCornerSize(if (squareTop) 0f else cornerRadius)
    builder.setBottomRightCornerSize(if (squareBottom) 0f else cornerRadius)
    builder.setBottomLeftCornerSize(if (squareBottom) 0f else cornerRadius)

    this.shapeAppearanceModel = builder.build()
}
