/*
 * Recolors one dialog button on each global layout pass: its text gets the given color, and a
 * MaterialButton also gets a ripple of that color at 12% of its alpha. Returns early while
 * getButton yields null.
 */
package dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton

class RippleColorLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
{
    private var _color: Int = 0
    private var _buttonId: Int = 0
    private var _dialog: AlertDialog? = null


    constructor(dlg: AlertDialog, whichButton: Int, color: Int)
    {
        _dialog = dlg
        _buttonId = whichButton
        _color = color
    }

    override fun onGlobalLayout() {
        val view = _dialog!!.getButton(_buttonId)
        if( view == null ) {
            return
        }

        view?.let { view.setTextColor(_color) }

        if (view is MaterialButton)
        {
            // Example: an opaque color with alpha 255 gives a ripple alpha of round(30.6) = 31.
            val color = ColorStateList.valueOf(ColorUtils.setAlphaComponent(_color, Math.round(Color.alpha(_color) * 0.12f)))
            view.rippleColor = color
        }
    }

}
