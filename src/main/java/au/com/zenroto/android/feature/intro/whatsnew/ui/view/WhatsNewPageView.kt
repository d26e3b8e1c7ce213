/*
 * Renders one "what's new" page as a top-aligned column: a full-width banner image from the page's
 * image resource, then a centred headline and a centred caption below it. Only the image depends
 * on the page argument.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewContract

@Composable
fun WhatsNewPage(page: WhatsNewContract.WhatsNewDefaultPage) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner is fixed at 200dp tall. The image is cropped to fill it, so its aspect ratio
        // is kept and any overflowing edges are clipped.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .height(200.dp), contentAlignment = Alignment.TopStart
        ) {
            // A null content description makes accessibility services treat the banner as
            // decorative and skip it.
            Image(
                painter = painterResource(page.image.imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // The density is captured here because the caption height comes from a dimension resource
        // in pixels and must be converted to dp.
        val density = LocalDensity.current

        // Headline and body use fixed string resources, not page data
        APText(style = APTextStyle.Headline,
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.whats_new_header),
            textAlign = TextAlign.Center)

        // The caption's height is fixed from the dimension resource. Because padding comes after
        // height in the modifier chain, the 8dp top padding sits inside that fixed height and
        // shrinks the space left for text.
        APText(style = APTextStyle.Body,
            modifier = Modifier
                .height(with(density) { LocalResources.current.getDimension(R.dimen.whats_new_description_height).toDp() })
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp),
            text = stringResource(id = R.string.whats_new_caption),
            textAlign = TextAlign.Center)
    }
}
