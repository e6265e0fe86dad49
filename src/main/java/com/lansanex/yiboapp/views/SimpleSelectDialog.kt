/*
 * Shows a list of named options as a dropdown-style dialog placed just below an anchor view in the
 * host Activity, and reports the tapped option through SimpleSelectListener before closing. The
 * constructor does all the setup: it inflates the layout, fills the title, connects the
 * RecyclerView to SelectionAdapter, sizes the window by item count and positions it from the
 * anchor's on-screen location. ItemHolder draws each row. The dialog never changes isChecked, so
 * callers mark the current choice themselves.
 */
package com.lansanex.yiboapp.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.R

class SimpleSelectDialog(context: Context, val title: String, val selections: List<SimpleItem>, dialogCoordinateId: Int, private val listListener: SimpleSelectListener) : Dialog(context, R.style.V7_SimpleSelectDialogTheme) {
    interface SimpleSelectListener {
        fun onItemSelected(item: SimpleItem)
    }

    /**
     * Changes the list's height in pixels after construction by editing its existing layout params
     * in place; the RecyclerView comes from the content view set in init.
     */
    fun setHeight(height: Int) {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val lp = recyclerView!!.layoutParams
        lp.height = height
    }

    /**
     * isChecked is only read when a row is bound; with the default false the row shows the theme
     * text colour and no tick.
     */
    data class SimpleItem(val itemName: String, var isChecked: Boolean=false)

    init {
        val view_dialog = View.inflate(context, R.layout.dialog_simple_select, null)
        setContentView(view_dialog)
        (view_dialog.findViewById<View>(R.id.text_title) as TextView?)!!.text = title
        val recyclerView: RecyclerView = view_dialog.findViewById<View>(R.id.recycler_view) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this.context)
        val adapter = SelectionAdapter(selections)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.HORIZONTAL))

        /**
         * More than ten items caps the window at 70% of screen height so the list scrolls; for
         * example, 12 items on a 2000 px tall display give 1400 px. Ten or fewer items let the
         * window wrap its content.
         */
        if (adapter.itemCount > 10) {
            val dm = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
            val height = (dm.heightPixels * 0.7).toInt()
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
        } else {
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        }
        window?.setGravity(Gravity.TOP)
        /**
         * The cast needs an Activity context whose layout contains dialogCoordinateId. With
         * Gravity.TOP the y offset counts from the top, so an anchor at screen y 300 that is 120
         * px tall puts the dialog at 420.
         */
        val view = (context as Activity).findViewById<View>(dialogCoordinateId)
        val pos = IntArray(2)
        view.getLocationOnScreen(pos)
        // Place the dialog directly below the anchor view
        window?.attributes?.y=pos[1]+view.height
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textItem: TextView = itemView.findViewById(R.id.text_type)
        private val select: ImageView = itemView.findViewById(R.id.v7_select)

        fun bindData(item: SimpleItem) {
            textItem.text = item.itemName
            val ctx = itemView.context
            // Checked rows use the orange colour resource; other rows resolve colorV7Text2 from
            // the current theme, so their colour follows the theme.
            val textColor = if (item.isChecked) ContextCompat.getColor(ctx, R.color.orange) else {
                val value = TypedValue()
                ctx.theme.resolveAttribute(R.attr.colorV7Text2, value, true)
                value.data
            }
            textItem.setTextColor(textColor)
            select.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        }


    }

    private inner class SelectionAdapter(val items: List<SimpleItem>) : RecyclerView.Adapter<ItemHolder>(), View.OnClickListener {
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_account_type, parent, false)
            // Every row shares the adapter as its click listener, which tells rows apart by the
            // position tag set in onBindViewHolder.
            view.setOnClickListener(this)
            return ItemHolder(view)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            holder.bindData(item)
            // The tag is rewritten on each bind, so a recycled row always reports the item it
            // currently shows.
            holder.itemView.tag = position
        }

        override fun onClick(v: View) {
            val position = v.tag as Int
            // The listener runs before dismiss, and the dialog closes whatever the listener does.
            listListener.onItemSelected(items[position])
            this@SimpleSelectDialog.dismiss()
        }
    }

}
