/*
 * Two view-animation helpers: one builds an androidx Transition from the platform's move
 * transition XML, the other fades a ViewGroup in from fully transparent over 250 ms.
 */
package au.com.zenroto.android.feature.base.animation.transition

import android.content.Context
import android.util.Xml
import android.view.InflateException
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

fun inflateMoveTransition(context: Context): Transition {
    val transitionInflater = TransitionInflater(context)
    val parser = context.resources.getXml(android.R.transition.move)
    // Parse and I/O failures are rethrown as InflateException, the I/O case prefixed with the
    // parser position; finally closes the parser either way.
    try {
        return transitionInflater.createTransitionFromXml(parser, Xml.asAttributeSet(parser), null)
    } catch (e: XmlPullParserException) {
        throw InflateException(e.message, e)
    } catch (e: IOException) {
        throw InflateException(parser.positionDescription + ": " + e.message, e)
    } finally {
        parser.close()
    }
}

fun fadeIn(it: ViewGroup) {
    // start invisible
    it.alpha = 0f

    // fade in!
    it.animate()
        .alpha(1f)
        .setDuration(250)
        .start()
}
