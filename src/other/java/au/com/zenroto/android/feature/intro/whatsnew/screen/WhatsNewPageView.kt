/*
 * Draws one default What's New page as a full-size column: a 200 dp picture area, an optional
 * headline, then a caption. The picture is a looping Lottie animation or a cropped static
 * drawable, chosen by the page's DynamicPicture subtype. The caption's top gap depends on whether
 * a headline was drawn. Its width is capped by a dimension resource converted to dp.
 */
package au.com.zenroto.android.feature.intro.whatsnew.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.intro.whatsnew.screen.WhatsNewContract.LottiePicture
import au.com.zenroto.android.feature.intro.whatsnew.screen.WhatsNewContract.StaticPicture
import au.com.zenroto.android.feature.intro.whatsnew.screen.WhatsNewContract.WhatsNewDefaultPage
import au.com.zenroto.android.view.compose.APTextStyle
import au.com.zenroto.android.view.compose.TextWithStyle

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
internal fun DefaultPageView(page: WhatsNewDefaultPage) {
    // The context is read so the caption's maximum width can come from a dimension resource.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize()
    ) {

        // Both picture kinds fill this fixed-height box, so the text below always starts 200 dp
        // down whatever the image size.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .height(200.dp)
        ) {
            when (page.image) {
                is LottiePicture -> {
                    // The composition loads asynchronously and is null until it is ready, so the
                    // animation area starts out empty; it is remembered across recompositions for
                    // the same resource id.
                    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(page.image.lottieRes))
                    // IterateForever makes the animation loop endlessly instead of playing once.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier
                            .fillMaxSize(),
                        iterations = LottieConstants.IterateForever
                    )

                }

                is StaticPicture -> {
                    // Crop scales the drawable to fill the box and cuts off any overflow; the
                    // picture has no content description.
                    Image(
                        painter = painterResource(id = page.image.imageRes),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        // The headline is added only for a non-null header, with a 32 dp gap below the picture.
        page.header?.let {
            TextWithStyle(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                text = stringResource(it),
                style = APTextStyle.Headline,
                textHAlign = TextAlign.Center
            )
        }

        TextWithStyle(
            modifier = Modifier
                .widthIn(
                    max = (context.resources.getDimension(R.dimen.max_width_in_tablet) / LocalDensity.current.density).dp
                )
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = page.header?.let { 8.dp } ?: 32.dp,
                ),
            text = stringResource(page.caption),
            style = APTextStyle.Body,
            textHAlign = TextAlign.Center
        )
    }
}
