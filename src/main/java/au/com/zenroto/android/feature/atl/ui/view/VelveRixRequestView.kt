package au.com.zenroto.android.feature.atl.ui.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.BulletList
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle

/**
 * Extension on AnimatedVisibilityScope so it can be passed directly as the content of
 * AnimatedVisibility. The receiver itself is not used in the body.
 */
val velveRixRequestView: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(modifier = Modifier.padding(start = 32.dp, bottom = 16.dp)) {
        Divider()
        APText(style = APTextStyle.Body,
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
            text = stringResource(id = R.string.request_safe_drop_requirements_reasons)
        )
        // Items are string resource ids, and they are rendered in list order.
        BulletList(items = listOf(
            R.string.request_safe_drop_requirements_list_1,
            R.string.request_safe_drop_requirements_list_2_new,
            R.string.request_safe_drop_requirements_list_3,
        ))
    }
}
