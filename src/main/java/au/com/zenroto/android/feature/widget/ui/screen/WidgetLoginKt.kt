/*
 * Builds the widget's signed-out screen and the logo-and-text header row that the single-delivery
 * card also uses. widgetLogin stacks that header, an optional divider and a centred message. The
 * stack sits in a column whose whole area opens StartActivity when tapped. loginMessage picks logo
 * size and text style by exact equality with APWidget.SIZE_SMALL_WIDE, so callers must pass an
 * APWidget size constant for the compact branch to apply.
 */
package au.com.zenroto.android.feature.widget.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.AndroidResourceImageProvider
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.LocalContext
import androidx.glance.action.ActionModifier
import androidx.glance.action.StartActivityClassAction
import androidx.glance.action.actionParametersOf
import au.com.zenroto.android.feature.app.ui.StartActivity
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.white
import au.com.zenroto.android.feature.widget.ui.APWidget
import au.com.zenroto.android.feature.widget.ui.style.boldBodyStyle
import au.com.zenroto.android.feature.widget.ui.style.subtitleStyle

@Composable
fun loginMessage(size: DpSize, message: String, tint: Boolean = false) {
  Row(
    modifier = GlanceModifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp, vertical = 16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    val imageProvider = AndroidResourceImageProvider(R.drawable.ic_logo)
    val colorFilter = if (tint) ColorFilter.tint(
      ColorProvider(
        white
      )
    )
    else null
    // Only SIZE_SMALL_WIDE gets the 24 dp logo; every other size, including sizes outside the
    // APWidget constants, gets 30 dp.
    val logoSize = if (size == APWidget.SIZE_SMALL_WIDE) 24.dp else 30.dp
    Image(
      provider = imageProvider,
      contentDescription = null,
      modifier = GlanceModifier.width(logoSize).height(logoSize).padding(end = 8.dp),
      colorFilter = colorFilter
    )
    Text(
      text = message,
      style = if (size == APWidget.SIZE_SMALL_WIDE) {
        boldBodyStyle.copy(
          color = if (tint) {
            GlanceTheme.colors.onError
          } else {
            GlanceTheme.colors.onBackground
          }
        )
      } else {
        subtitleStyle.copy(
          color = if (tint) {
            GlanceTheme.colors.onError
          } else {
            GlanceTheme.colors.onBackground
          }
        )
      },
      modifier = GlanceModifier.defaultWeight()
    )
  }
}

@Composable
fun widgetLogin(size: DpSize, dispatch: (BaseUiEvent) -> Unit) {
  // The click action is on the outermost column, so a tap anywhere on the signed-out widget
  // launches StartActivity with no parameters.
  Column(modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.background)
             .then(
               ActionModifier(
                 StartActivityClassAction(
                   StartActivity::class.java,
                   actionParametersOf(),
                   null
                 )
               )
             )) {
    val message = LocalContext.current.getString(R.string.app_widget_login_to)
    loginMessage(size, message)
    // The compact small wide layout drops the divider; every other size keeps it.
    if (size != APWidget.SIZE_SMALL_WIDE) {
      Divider()
    }
    // This column fills the space left below the header, and the centring places the login message
    // in the middle of it.
    Column(
      modifier = GlanceModifier.fillMaxSize(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      widgetLoginMessage()
    }
  }

}
