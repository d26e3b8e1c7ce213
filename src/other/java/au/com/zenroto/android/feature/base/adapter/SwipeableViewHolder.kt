/*
 * Open, empty ViewHolder base that row holders extend; it adds no behaviour.
 */
package au.com.zenroto.android.feature.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SwipeableViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
