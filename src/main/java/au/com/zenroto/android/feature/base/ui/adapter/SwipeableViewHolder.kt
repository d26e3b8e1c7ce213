/*
 * An open RecyclerView.ViewHolder subclass that adds no members of its own.
 */
package au.com.zenroto.android.feature.base.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class SwipeableViewHolder(view: View) : RecyclerView.ViewHolder(view)
