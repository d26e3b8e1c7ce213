/*
 * Draws the attempted-delivery drawable as a 24 dp icon tinted with the theme's primary colour;
 * its null contentDescription makes it decorative, so screen readers skip it.
 */
package au.com.zenroto.android.feature.attempteddelivery.ui.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun AttemptedDeliveryCardIcon() = Icon(
        painter = painterResource(id = R.drawable.ic_attempted_delivery_24dp),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.primary
)
