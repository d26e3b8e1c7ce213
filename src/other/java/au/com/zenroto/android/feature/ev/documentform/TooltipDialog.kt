/*
 * Shows tooltip pages in an AlertDialog. The inflated EvTooltipContentBinding hosts a pager backed
 * by TooltipAdapter, and its dismiss button closes the dialog. Callers fill adapter.items with
 * TooltipContentData. Each page inflates ev_tooltip_content_page and shows the item's caption
 * string resource as HTML above its image resource.
 */
package au.com.zenroto.android.feature.ev.documentform

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.ev.databinding.EvTooltipContentBinding

class TooltipDialog(context: Context){

    val binding: EvTooltipContentBinding = EvTooltipContentBinding.inflate(LayoutInflater.from(context))
    val adapter = TooltipAdapter()
    val dialog: AlertDialog

    init {
        binding.pager.adapter = adapter
        // dialog is assigned here rather than at its declaration because the binding must be
        // inflated first. The dismiss listener is attached after create so that it captures the
        // built dialog.
        dialog = CustomDialogBuilder(context)
            .setContentView(binding.root)
            .create()
        binding.btnDismiss.setOnClickListener { dialog.dismiss() }
    }


    class TooltipAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        val items = ArrayList<TooltipContentData>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ev_tooltip_content_page, parent, false)
            return TooltipContentPageHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This cast holds because onCreateViewHolder only ever creates
            // TooltipContentPageHolder.
            val tooltipContentPageHolder = holder as TooltipContentPageHolder
            val item = items[position]
            tooltipContentPageHolder.apply {
                // item.caption is a string resource id, read through the page's context and parsed
                // as HTML so that markup in the string is rendered styled.
                val htmlCaption = Html.fromHtml(root.context.getString(item.caption))
                caption.text = htmlCaption
                image.setImageResource(item.imageRes)
            }
        }

        /**
         * The page count follows items, so an empty list shows no pages.
         */
        override fun getItemCount(): Int = items.size
    }

    class TooltipContentPageHolder(val root: View): RecyclerView.ViewHolder(root){
        /**
         * Both views are looked up once per holder. If either id is missing from the layout, the
         * non-null property types make the holder's construction throw.
         */
        val caption: TextView = root.findViewById(R.id.txt_caption)
        val image: ImageView = root.findViewById(R.id.img_card)
    }
}
