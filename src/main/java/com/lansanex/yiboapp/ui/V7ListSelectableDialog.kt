/*
 * Shows a dialog listing strings for the user to pick from, with a title above a RecyclerView. The
 * adapter reports the choice to the caller's listener as a pair. The array constructor only
 * converts the array to a list. show sizes the window after the base show.
 */
package com.lansanex.yiboapp.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.databinding.DialogListSelectableBinding

class V7ListSelectableDialog(
    context: Context,
    private val title: String,
    private val optionsList: List<String>,
    private val onItemSelectedListener: (Pair<String, Int>) -> Unit
) : Dialog(context) {


    private val binding: DialogListSelectableBinding

    init {
        binding = DialogListSelectableBinding.inflate(LayoutInflater.from(context), null, false)
        // Clears the default window background so only the inflated layout draws.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)

        binding.dialogTitle.text = title

        // Adapter setup
        binding.dialogRecycleView.adapter = ListSelectableAdapter(
            this,
            optionsList,
            onItemSelectedListener
        )
    }

    constructor(
        context: Context,
        title: String,
        optionsArray: Array<String>,
        onItemSelectedListener: (Pair<String, Int>) -> Unit
    ) : this(context, title, optionsArray.toList(), onItemSelectedListener)

    override fun show() {
        super.show()
        // The size is applied after super.show(). For example, a 1080px-wide screen gives a
        // 756px-wide dialog whose height fits its content.
        window?.setLayout((ScreenUtils.getScreenWidth() * 0.7).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)


        // Rebinds the rows each time the dialog is shown.
        binding.dialogRecycleView.adapter?.notifyDataSetChanged()
    }
}
