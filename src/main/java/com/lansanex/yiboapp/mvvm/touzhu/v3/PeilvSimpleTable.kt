/*
 * Builds a read-only odds grid for one PeilvData. fillTables clears the view and picks one or two
 * columns from the first subData entry. fillContents then packs cells into TableRows, and
 * getTableRow inflates one cell per PeilvPlayData. Each cell shows its number as an icon or as
 * text, the odds, and a checkbox for checkbox entries, with a background that follows isSelected.
 * cpCode is read while cells are built, so setCpCode must come before fillTables. Position and the
 * listener are read only when a cell is tapped, and are passed back with the cell's index.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.PeilvData
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.interfaces.NormalTouzhuListener
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.utils.Utils

class PeilvSimpleTable(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * Receives onItemClicked when a cell is tapped; while null, taps do nothing.
     */
    private var normalTouzhuListener: NormalTouzhuListener? = null
    private var cpCode: String? = null
    /**
     * Index of this table among its siblings, sent as the first onItemClicked argument. It is read
     * at tap time, so a later setTablePosition also changes what cells that are already built
     * report.
     */
    private var position = 0

    fun setCpCode(cpCode: String?) {
        this.cpCode = cpCode
    }

    fun setNormalTouzhuListener(l: NormalTouzhuListener?) {
        normalTouzhuListener = l
    }

    fun setTablePosition(position: Int) {
        this.position = position
    }

    /**
     * Rebuilds everything on each call. subData must be non-empty, because its first entry alone
     * decides the column count for the whole table.
     */
    fun fillTables(pd: PeilvData) {
        removeAllViews()
        val table = TableLayout(context)
        table.isVerticalScrollBarEnabled = false
        table.isVerticalFadingEdgeEnabled = false

        val columnCount = figureOutColumnCount(pd.subData[0])

        val tableLayoutParams = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.MATCH_PARENT
        )
        tableLayoutParams.weight = 1.0f

        // Every cell gets the same fixed height from peilv_item_table_height and weight 1, so the
        // two cells of a two-column row split the width evenly.
        val rowHeaderParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.peilv_item_table_height).toInt()
        )
        rowHeaderParams.weight = 1.0f

        fillContents(table, pd.subData, columnCount, rowHeaderParams)
        addView(table, tableLayoutParams)
    }

    /**
     * Returns 1 only when helpNumber, number and peilv are all non-empty, which gives such cells a
     * full-width row. An entry that has number and peilv but no helpNumber yields 2.
     */
    private fun figureOutColumnCount(item: PeilvPlayData): Int {
        val number = if (!item.helpNumber.isNullOrEmpty()
                        && !item.number.isNullOrEmpty()
                        && !item.peilv.isNullOrEmpty()
        ) {
            1
        } else 2
        return number
    }

    //开始往表格中填充文字显示
    private fun fillContents(
        table: TableLayout,
        ppdList: List<PeilvPlayData>,
        columnCount: Int,
        rowHeadParams: TableRow.LayoutParams
    ) {
        // Local copy, so the last item of an odd-sized list can be forced to one column without
        // touching the caller's value.
        var columnCount = columnCount

        var index = 0
        while (index < ppdList.size) {
            // Example with 5 items in two columns: indices 0 and 2 build rows (0,1) and (2,3).
            // Index 4 is the last of an odd count, so it switches to one column and fills a row
            // alone.
            if (ppdList.size % 2 != 0) {
                if (index == ppdList.size - 1) {
                    columnCount = 1
                }
            }
            if (columnCount == 1) {
                val row = getTableRow(ppdList, index)
                val tableRow = TableRow(context)
                // The tag stores the subData index, and only single-column rows get it.
                row.tag = index
                tableRow.addView(row, rowHeadParams)
                table.addView(tableRow)
            } else if (columnCount == 2) {
                // Odd indices are skipped here because each one was already placed as the right
                // cell of the even index before it.
                if (index % columnCount == 0) {
                    val row = getTableRow(ppdList, index)
                    var row2: LinearLayout? = null
                    if (index + 1 < ppdList.size) {
                        row2 = getTableRow(ppdList, index + 1)
                    }
                    val tableRow = TableRow(context)
                    tableRow.addView(row, rowHeadParams)
                    // An empty LinearLayout fills the right slot so the left cell keeps half the
                    // row.
                    if (null == row2) {
                        row2 = LinearLayout(context)
                    }
                    tableRow.addView(row2, rowHeadParams)
                    table.addView(tableRow)
                }
            }
            index += 1
        }
    }

    /**
     * Pressed background marks selected entries. It is applied only when the cell is built, so a
     * later selection change shows only after fillTables runs again.
     */
    private fun switchCellBg(ppd: PeilvPlayData, cell: LinearLayout) {
        if (ppd.isSelected) {
            cell.setBackgroundResource(R.drawable.table_textview_bg_press)
        } else {
            cell.setBackgroundResource(R.drawable.table_textview_bg)
        }
    }

    /**
     * Inflates a fresh cell for ppdList[cellIndex]. Passing a null parent drops the layout root's
     * params, and the caller then supplies rowHeadParams.
     */
    private fun getTableRow(ppdList: List<PeilvPlayData>, cellIndex: Int): LinearLayout {
        val inflater = LayoutInflater.from(context)
        val row = inflater.inflate(R.layout.table_layout_simple, null) as LinearLayout
        val cell = row.findViewById<LinearLayout>(R.id.cell)
        val category = row.findViewById<TextView>(R.id.category)
        val numberMessage = row.findViewById<TextView>(R.id.category_number_ballon)
        val numberImg = row.findViewById<TextView>(R.id.number)
        val numberText = row.findViewById<TextView>(R.id.number_tv)
        val peilvText = row.findViewById<TextView>(R.id.peilv)
        val check = row.findViewById<CheckBox>(R.id.checkbox)
        val llCheckBox = row.findViewById<LinearLayout>(R.id.ll_check)
        val data = ppdList[cellIndex]

        switchCellBg(data, cell)
        // With a helpNumber, the raw number becomes a label: it goes in the balloon view when
        // Utils.isNumeric accepts it, otherwise in category.
        if (!data.helpNumber.isNullOrEmpty()) {
            if (Utils.isNumeric(data.number)) {
                numberMessage.visibility = View.VISIBLE
                numberMessage.text = data.number
                category.visibility = View.GONE
            } else {
                numberMessage.visibility = View.GONE
                category.visibility = View.VISIBLE
                category.text = data.number
            }
        }
        if (!data.number.isNullOrEmpty()) {
            val trimmedNumber = data.number.trim()
            // The shown number comes from ifNullOrEmpty on the trimmed helpNumber, with the lambda
            // supplying trimmedNumber.
            val number = ifNullOrEmpty(data.helpNumber?.trim()) {
                trimmedNumber
            }
            if (number.length > 0) {
                if (Utils.isNumeric(number)) {
                    numberText.visibility = View.GONE
                    numberImg.visibility = View.VISIBLE
                    //如果是数字，就显示图标
                    val gameVersion = YiboPreference.instance(context).gameVersion
                    // Icons for numbers of three or more characters use size 14 instead of 18.
                    if (number.length >= 3) {
                        numberImg.textSize = 14f
                    } else {
                        numberImg.textSize = 18f
                    }
                    // figureImgeByCpCode receives cpCode, the number and the stored gameVersion,
                    // and draws into numberImg.
                    UsualMethod.figureImgeByCpCode(cpCode, number, gameVersion, numberImg, 0, context)
                } else {
                    numberText.visibility = View.VISIBLE
                    numberImg.visibility = View.GONE
                    //否则显示普通文本
                    numberText.text = number
                    //勾选模式下号码达到11位时缩小字体
                    if (data.isCheckbox && number.length >= 11) {
                        category.textSize = 14f
                        numberText.textSize = 14f
                    } else {
                        category.textSize = 15f
                        numberText.textSize = 15f
                    }
                }
            }
        } else {
            numberImg.visibility = View.GONE
            numberText.visibility = View.GONE
        }
        // Odds visibility set here is overwritten by the checkbox branch below in both of its
        // cases.
        if (!Utils.isEmptyString(data.peilv)) {
            peilvText.visibility = View.VISIBLE
            peilvText.text = data.peilv
        } else {
            peilvText.visibility = View.GONE
        }
        //如果是优化条件，投注区域是勾选框
        if (data.isCheckbox) {
            // Checkbox entries hide the odds and mirror isSelected in the CheckBox. No listener is
            // set on the CheckBox here; taps reach the host through the cell's click listener.
            llCheckBox.visibility = View.VISIBLE
            check.isChecked = data.isSelected
            peilvText.visibility = View.GONE
        } else {
            llCheckBox.visibility = View.GONE
            peilvText.visibility = View.VISIBLE
        }
        //点击单元格时通知监听器
        cell.setOnClickListener {
            if (normalTouzhuListener != null) {
                // This table always passes true as the third argument.
                normalTouzhuListener!!.onItemClicked(position, cellIndex, true)
            }
        }
        return row
    }

}
