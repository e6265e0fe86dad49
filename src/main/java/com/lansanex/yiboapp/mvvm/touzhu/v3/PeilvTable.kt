/*
 * Builds an editable bet table for one PeilvData. fillTables stores the closed flag and adds a
 * header row, then fillContents lays out one or two cells per row using getTableRow. Each cell
 * shows the type, the number as an icon or as text, and the odds. It also shows either a checkbox,
 * for checkbox entries, or a money input. Taps and money edits go to the NormalTouzhuListener with
 * the table position and the cell's subData index. Edits are forwarded only when the table is not
 * closed; otherwise a toast is shown instead. cpCode must be set before fillTables, while
 * position, the listener and the closed flag are read when events fire.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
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
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.ui.XEditText
import com.lansanex.yiboapp.utils.Utils

class PeilvTable(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var normalTouzhuListener: NormalTouzhuListener? = null
    /**
     * Starts true, so money edits are refused until fillTables passes false. Each fillTables call
     * overwrites it, and watchers on existing cells see the new value.
     */
    private var isFengpang = true
    private var cpCode: String? = null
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
     * fengpan is stored first, so every watcher, old or new, reads the current state. subData must
     * be non-empty, since its first entry drives both the header and the column count.
     */
    fun fillTables(pd: PeilvData, fengpan: Boolean) {
        isFengpang = fengpan
        removeAllViews()
        val table = TableLayout(context)
        table.isVerticalScrollBarEnabled = false
        table.isVerticalFadingEdgeEnabled = false
        val columnCount = figureOutColumnCount(pd.subData[0])
        var leftParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.MATCH_PARENT)
        leftParams.weight = 1.0f

        //第一行，表头标题栏
        val head = TableRow(context)
        // One header per column, each inflated separately because a view can have only one parent;
        // with two columns the same labels appear twice.
        for (i in 0 until columnCount) {
            head.addView(figureTableHeader(pd.subData[0]), leftParams) //数字有可能2列
        }
        table.addView(head)
        val tableLayoutParams = TableLayout.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.MATCH_PARENT
        )
        tableLayoutParams.weight = 1.0f
        val rowHeaderParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.peilv_item_table_height).toInt()
        )
        rowHeaderParams.weight = 1.0f
        fillContents(table, pd.subData, columnCount, rowHeaderParams)
        addView(table, tableLayoutParams)
    }

    /**
     * Gives 1 when helpNumber, number and peilv are all present, otherwise 2. Only the first entry
     * is tested, so all entries share its layout.
     */
    private fun figureOutColumnCount(item: PeilvPlayData): Int {
        return if (!item.helpNumber.isNullOrEmpty() && !item.number.isNullOrEmpty() && !item.peilv.isNullOrEmpty()
        ) 1 else 2
    }

    /**
     * Header labels follow the fields of the sample entry: type only with helpNumber, number only
     * with number, odds only with peilv. The money header's text is always set, with a different
     * label for checkbox entries.
     */
    private fun figureTableHeader(data: PeilvPlayData): View {
        val cellHead =
            LayoutInflater.from(context).inflate(R.layout.table_header, null)
        val category = cellHead.findViewById<TextView>(R.id.category)
        val peilvText = cellHead.findViewById<TextView>(R.id.peilv)
        val numText = cellHead.findViewById<TextView>(R.id.help_num)
        val moneyText = cellHead.findViewById<TextView>(R.id.money)

        //投注类型
        if (!data.helpNumber.isNullOrEmpty()) {
            category.text = "类型"
            category.visibility = View.VISIBLE
        } else {
            category.visibility = View.GONE
        }

        //投注号码
        if (!data.number.isNullOrEmpty()) {
            numText.text = "号码"
            numText.visibility = View.VISIBLE
        } else {
            numText.visibility = View.GONE
        }

        //投注金额
        //如果是提供优化条件的情况，这个位置起名字为选择而不是金额
        moneyText.text = if (data.isCheckbox) "选择" else "金额"
        if (!data.peilv.isNullOrEmpty()) {
            peilvText.text = "赔率"
            peilvText.visibility = View.VISIBLE
        } else {
            peilvText.visibility = View.GONE
        }
        return cellHead
    }

    //开始往表格中填充文字显示
    private fun fillContents(
        table: TableLayout,
        ppdList: List<PeilvPlayData>,
        columnCount: Int,
        rowHeadParams: TableRow.LayoutParams
    ) {
        // Unlike the simple table, an odd count in two-column mode pairs the last cell with an
        // empty LinearLayout. For example, 3 items give rows (0,1) and (2, blank).
        var index = 0
        while (index < ppdList.size) {
            if (columnCount == 1) {//表格一列
                val row = getTableRow(ppdList, index)
                val tableRow = TableRow(context)
                row.tag = index
                tableRow.addView(row, rowHeadParams)
                table.addView(tableRow)
            } else if (columnCount == 2) { //表格二列
                // Odd indices were already placed beside their left neighbour, so only even
                // indices start a row.
                if (index % 2 == 0) {
                    val row = getTableRow(ppdList, index)
                    var row2: LinearLayout? = null
                    row2 = if (index + 1 < ppdList.size) {
                        getTableRow(ppdList, index + 1)
                    } else {
                        LinearLayout(context)
                    }
                    val tableRow = TableRow(context)
                    tableRow.addView(row, rowHeadParams)
                    tableRow.addView(row2, rowHeadParams)
                    table.addView(tableRow)
                }
            }
            index += 1
        }
    }

    private fun switchCellBg(ppd: PeilvPlayData, cell: LinearLayout) {
        if (ppd.isSelected) {
            cell.setBackgroundResource(R.drawable.table_textview_bg_press)
        } else {
            cell.setBackgroundResource(R.drawable.table_textview_bg)
        }
    }

    /**
     * Inflates a fresh cell from table_layout for ppdList[cellIndex] and wires its click and money
     * listeners to this table's fields.
     */
    private fun getTableRow(ppdList: List<PeilvPlayData>, cellIndex: Int): LinearLayout {
        val inflater = LayoutInflater.from(context)
        val row = inflater.inflate(R.layout.table_layout, null) as LinearLayout
        val cell = row.findViewById<LinearLayout>(R.id.cell)
        val layout = row.findViewById<LinearLayout>(R.id.layout)
        val category = row.findViewById<TextView>(R.id.category)
        val numberMessage = row.findViewById<TextView>(R.id.category_number_ballon)
        val numberImg = row.findViewById<TextView>(R.id.number)
        val numberText = row.findViewById<TextView>(R.id.number_tv)
        val peilvText = row.findViewById<TextView>(R.id.peilv)
        val moneyInput = row.findViewById<XEditText>(R.id.money)
        val check = row.findViewById<CheckBox>(R.id.checkbox)
        val data = ppdList[cellIndex]
        switchCellBg(data, cell)
        // The layout holding type and balloon is shown only for entries with a helpNumber.
        if (!data.helpNumber.isNullOrEmpty()) {
            layout.visibility = View.VISIBLE
            if (Utils.isNumeric(data.number)) {
                numberMessage.visibility = View.VISIBLE
                numberMessage.text = data.number
                category.visibility = GONE
            } else {
                numberMessage.visibility = GONE
                category.visibility = View.VISIBLE
                category.text = data.number
            }
        } else {
            layout.visibility = View.GONE
        }
        if (!data.number.isNullOrEmpty()) {
            val trimmedNumber = data.number.trim()
            // The shown number comes from ifNullOrEmpty on the trimmed helpNumber, with the lambda
            // supplying trimmedNumber.
            val number = ifNullOrEmpty(
                data.helpNumber?.trim()
            ) { trimmedNumber }
            if (number.length > 0) {
                if (Utils.isNumeric(number)) {
                    numberText.visibility = View.GONE
                    numberImg.visibility = View.VISIBLE
                    //如果是数字，就显示图标
                    val gameVersion = YiboPreference.instance(context).gameVersion
                    UsualMethod.figureImgeByCpCode(cpCode, number, gameVersion, numberImg, 0, context)
                } else {
                    numberText.visibility = View.VISIBLE
                    numberImg.visibility = View.GONE
                    //否则显示普通文本
                    numberText.text = number
                    //号码达到3位时缩小字体
                    if (number.length >= 3) {
                        numberText.textSize = 13f
                    } else {
                        numberText.textSize = 15f
                    }
                }
            }
        } else {
            numberImg.visibility = View.GONE
            numberText.visibility = View.GONE
        }

        //如果是优化条件，投注区域是勾选框
        if (data.isCheckbox) {
            check.visibility = View.VISIBLE
            moneyInput.visibility = View.GONE
            check.isChecked = data.isSelected
        } else {
            //如果不是优化条件，即普通玩法，投注区域都是金额输入
            check.visibility = View.GONE
            moneyInput.visibility = View.VISIBLE
            // Money of 0 or less shows an empty field, while 20.0 shows as 20.0. This runs before
            // the watcher is attached, so filling the field does not fire afterTextChanged.
            moneyInput.setText(if (data.money > 0.0f) data.money.toString() else "")
        }
        //赔率
        if (!Utils.isEmptyString(data.peilv)) {
            if (!Utils.isEmptyString(data.peilv)) {
                peilvText.visibility = View.VISIBLE
                peilvText.text = data.peilv
            } else {
                peilvText.visibility = View.GONE
            }
        } else {
            peilvText.visibility = View.GONE
        }


        //点击单元格时通知监听器
        cell.setOnClickListener {
            // Position and the listener are read at tap time, and the third argument is always
            // true here.
            if (normalTouzhuListener != null) {
                normalTouzhuListener!!.onItemClicked(position, cellIndex, true)
            }
        }
        // Captured for the watcher, so each forwarded edit can re-apply the background from this
        // entry's isSelected.
        val playData = data
        moneyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Fires on every change, including clearing the field. While isFengpang is true, the
            // text stays in the field but is not forwarded, and a toast appears on each keystroke.
            override fun afterTextChanged(s: Editable) {
                if (isFengpang) {
                    showToast(context, R.string.result_not_open_now)
                } else {
                    if (normalTouzhuListener != null) {
                        normalTouzhuListener!!.onMoneyTextChanged(
                            position,
                            cellIndex,
                            s.toString()
                        )
                    }
                    // Runs after the listener call, so any change the listener makes to playData's
                    // selection shows at once.
                    switchCellBg(playData, cell)
                }
            }
        })
        return row
    }

}
