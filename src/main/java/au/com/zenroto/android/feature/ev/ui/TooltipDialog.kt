/*
 * Builds a dialog that pages through tooltip content, where each page shows a caption and an image
 * taken from a TooltipContentData. The constructor inflates the layout, attaches the adapter to
 * the view pager, and wraps the root view in a dialog made by CustomDialogBuilder. It also wires
 * the cross button to dismiss that dialog. Pages come from the adapter's items list. Because that
 * is a plain mutable list, changes made after the adapter is attached only appear once the adapter
 * is notified.
 */
package au.com.zenroto.android.feature.ev.ui

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.databinding.EvTooltipContentBinding

internal class TooltipDialog(context: Context) {
    val binding = EvTooltipContentBinding.inflate(LayoutInflater.from(context))
    val adapter = TooltipAdapter()
    val dialog:AlertDialog

    init {

        dialog = with(binding) {
            viewPager.adapter = adapter

            val dialog = with (CustomDialogBuilder(context)) {
                setCustomView(root)
                create()
            }

            // The local dialog is captured here, so the cross button closes the same dialog that
            // is assigned to the field.
            cross.setOnClickListener { dialog.dismiss()  }
            dialog
        }


    }

    internal class TooltipContentPageHolder(val root:View) : RecyclerView.ViewHolder(root) {
        val text:TextView = itemView.findViewById(R.id.tooltip_content_text)
        val image:ImageView = itemView.findViewById(R.id.tooltip_content_image)
    }

    internal class TooltipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items = mutableListOf<TooltipContentData>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The page view is inflated against the pager without attaching it, so its layout
            // params come from the parent while the pager adds it itself.
            val root = LayoutInflater.from(parent.context).inflate(R.layout.ev_tooltip_content_page, parent, false)
            return TooltipContentPageHolder(root)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with (items[position]) {
                // The cast holds because onCreateViewHolder always returns a
                // TooltipContentPageHolder and there is only one view type.
                with (holder as TooltipContentPageHolder) {
                    // Caption strings may contain HTML markup, which is rendered as styled text.
                    val text = Html.fromHtml(root.context.getString(captionRes))
                    this.text.setText(text)
                    this.image.setImageResource(imageRes)
                }
            }

        }

        override fun getItemCount(): Int {
            return items.size
        }

    }
}
