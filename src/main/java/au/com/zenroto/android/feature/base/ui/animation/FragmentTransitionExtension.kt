package au.com.zenroto.android.feature.base.ui.animation

import android.content.Context
import android.util.Xml
import android.view.InflateException
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * This function inflates a move transition from the android framework resources.
 * @param context The current context
 * @return The inflated transition
 */
fun inflateMoveTransition(context: Context): Transition {
    val inflater = TransitionInflater(context)
    // Parser over the framework move transition resource.
    val transitionParser = context.resources.getXml(android.R.transition.move)

    try {
        return inflater.createTransitionFromXml(transitionParser, Xml.asAttributeSet(transitionParser), null)
    } catch (e: XmlPullParserException) {
        // Parsing failures become InflateException, keeping the original cause.
        throw InflateException(e.message, e)
    } catch (e: IOException) {
        // The parser position is prefixed so the failing element can be located.
        throw InflateException(
            "${transitionParser.positionDescription}: ${e.message}",
            e
        )
    } finally {
        // The parser is closed on success and on failure alike.
        transitionParser.close()
    }
}

/**
 * This utility function fades in a view
 * @param viewGroup Any view to be faded in
 */
fun fadeIn(viewGroup: ViewGroup) {
    // Alpha is reset first so the 250 ms fade always starts fully transparent, even on a view
    // already shown.
    viewGroup.alpha = 0.0f
    viewGroup.animate().alpha(1.0f).setDuration(250).start()
}
