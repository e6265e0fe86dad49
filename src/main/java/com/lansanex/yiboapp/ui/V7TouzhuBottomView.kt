/*
 * Provides the bottom bar of a betting screen. It shows either an amount layout with a horizontal
 * row of quick-amount chips, or a count-and-cents layout, depending on isPeilvVersion, and
 * forwards each button tap and each amount edit to one callback. initListener runs from
 * onFinishInflate and again from upDatePeilvVersion; each run reads the quick amounts from config,
 * switches the visible layout and wires listeners for that layout. Two flags, changed through
 * their setters, drive updateViewState, which tints and enables the action buttons. Callers read
 * the entered values back through getMoney, getBetCount and getCentsType.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.TouzhuBottomViewBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.utils.ThemeUtil
import com.lansanex.yiboapp.utils.strokeDrawable

class V7TouzhuBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Together with isOpenBet this enables quick bet and chase number; on its own it decides
     * whether add-to-cart is enabled.
     */
    private var isInputBetCountAndMoney: Boolean = false
    /**
     * Only quick bet and chase number depend on this flag.
     */
    private var isOpenBet: Boolean = false
    /**
     * Every call goes through a safe call, so taps and edits before setTouzhuBottomCallBack are
     * silently dropped.
     */
    private var touzhuBottomCallBack: V7TouzhuBottomCallBack? = null
    private var isPeilvVersion: Boolean //目前是否是赔率版本
    /**
     * Holds a single empty entry until initListener replaces it with the configured amounts.
     */
    private var dataList: Array<String> //快捷下注金额列表

    /**
     * The binding is inflated with attachToParent true, so the layout's views become children of
     * this ConstraintLayout. It is initialised before the init block runs.
     */
    private var binding: TouzhuBottomViewBinding = TouzhuBottomViewBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    /**
     * The amount layout is the default until upDatePeilvVersion(false) is called.
     */
    init {
        dataList = arrayOf("")
        isPeilvVersion = true
    }

    /**
     * Android calls this only after inflation from XML, so an instance built in code gets no
     * listeners until upDatePeilvVersion is called.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initListener()
    }

    /**
     * This can run more than once. The setOnClickListener calls and the adapter assignment replace
     * what the previous run installed.
     */
    private fun initListener() {
        val config = UsualMethod.getConfigFromJson(context);
        val fastBetMoney = config.fast_bet_money
        var values: String
        // An empty or null config value falls back to the default list. For example, "5,10,"
        // splits into "5", "10" and "", and dropLastWhile removes the trailing empty item, leaving
        // two chips.
        values = if (!fastBetMoney.isNullOrEmpty()) {
            fastBetMoney;
        } else {
            "10,20,50,100,200,500,1000,2000,5000";
        }
        // 去掉末尾的空项
        dataList = values.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


        // Exactly one of the two layouts is visible at a time.
        binding.peilvLayout.visibility = if (isPeilvVersion) VISIBLE else GONE
        binding.jiangjinLayout.visibility = if (isPeilvVersion) GONE else VISIBLE

        if (isPeilvVersion) {
            setPeilvListener()
        } else {
            setJiangjinListener()
        }

        binding.shoppingCart.setOnClickListener {
            touzhuBottomCallBack?.onShoppingCart()
        }

        binding.clear.setOnClickListener {
            touzhuBottomCallBack?.onClear()
        }

        binding.addToCart.setOnClickListener {
            touzhuBottomCallBack?.onAddToCart()
        }

        binding.quickBet.setOnClickListener {
            touzhuBottomCallBack?.onBetClick()
        }

        binding.chaseNumber.setOnClickListener {
            touzhuBottomCallBack?.onChaseNumberClick()
        }

    }

    private fun setPeilvListener() {
        // The cast requires selectionItem to sit directly in a CoordinatorLayout; any other parent
        // makes it throw ClassCastException.
        val params = binding.selectionItem.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = MoveBehavior()
        binding.selectionItem.layoutParams = params
        // The highlight overlay stays hidden until a chip is tapped.
        binding.selectionItem.visibility = GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        // The adapter reads dataList when it binds, so it shows the list assigned earlier in the
        // same initListener run.
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                val textView = TextView(context)
                textView.apply {
                    textSize = 12f
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    setPadding(3.getDp(), 0, 2.getDp(), 0)
                    setTextColor(ThemeUtil.getThemeColor(context, R.attr.colorV7Text2))
                }

                return RecyclerViewHolder(textView);
            }

            override fun getItemCount(): Int {
                return dataList.size
            }

            override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
                holder.getView().apply {
                    // Passes whether this chip is first and whether it is last, so that the end
                    // chips can be drawn differently.
                    background = strokeDrawable(context, position == 0, position == dataList.lastIndex)
                    text = dataList[position]
                    setOnClickListener {
                        // The chips come straight from fast_bet_money, so the text is trimmed and a
                        // decimal entry is cut to a whole amount. A tap on non-numeric text is ignored.
                        binding.money.count = (it as TextView).text.toString().trim()
                            .toDoubleOrNull()?.toInt() ?: return@setOnClickListener
                        // The overlay appears only while the number keyboard is hidden; otherwise
                        // a tap leaves it hidden.
                        binding.selectionItem.visibility =
                            if (binding.numberKeyboardView.visibility == GONE) VISIBLE else GONE
                        // The overlay takes the chip's x position inside the list.
                        binding.selectionItem.x = this.x
                        binding.selectionItem.text = text
                        binding.selectionItem.layoutParams = binding.selectionItem.layoutParams.apply {
                            // The last chip's overlay keeps the chip width and gets 1dp of left
                            // padding; the others are widened by 1dp. For example, a 40px chip in
                            // the middle gets an overlay 40px plus 1dp wide.
                            width = if (position == dataList.lastIndex) holder.getView().width
                            else holder.getView().width + 1.getDp()
                        }
                        binding.selectionItem.setPadding(
                            if (position == dataList.lastIndex) 1.getDp() else 0, 0, 0, 0
                        )
                        binding.selectionItem.background = strokeDrawable(
                            context, position == 0, position == dataList.lastIndex, true
                        )
                    }
                }

            }
        }

        // The amount field shares numberKeyboardView with the count field. Tapping the amount
        // field hides the chip overlay.
        binding.money.setKeyboardView(binding.numberKeyboardView)
        binding.money.setOnClick { binding.selectionItem.visibility = GONE }
        binding.money.setTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each edit notifies the callback, which can then read the new value through getMoney.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                touzhuBottomCallBack?.onMoneyChange()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setJiangjinListener() {
        // The count field is wired to the same shared keyboard as the amount field.
        binding.countView.setKeyboardView(binding.numberKeyboardView)
        binding.countView.setTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               touzhuBottomCallBack?.onMoneyChange()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Only direct children of cents that are TextViews are watched; any other children are
        // skipped.
        binding.cents.forEach {
            if (it is TextView) {
                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        touzhuBottomCallBack?.onMoneyChange()
                    }

                })
            }
        }
    }

    /**
     * Works recursively. When a view is off, its background is tinted with the disabled colour;
     * when it is on, the tint is cleared. Only the top view can become clickable, because children
     * are visited with childView true and always end up not clickable. For example, an enabled
     * button holding an icon and a label is clickable, and both children take clickableColor.
     */
    private fun setViewState(
        view: View,
        isOn: Boolean,
        colorType: ColorType = ColorType.DEFAULT,
        childView: Boolean = false
    ) {
        view.backgroundTintList =
            if (isOn) null else ColorStateList.valueOf(ThemeUtil.getThemeColor(context, colorType.disableBackgroundColor))
        view.isClickable = if (isOn && !childView) true else false
        // The ViewGroup branch comes first, so a container recurses into its children and never
        // gets a text or image tint of its own.
        if (view is ViewGroup) {
            view.forEach {
                setViewState(it, isOn, colorType, true)
            }
        } else if (view is TextView) {
            view.setTextColor(ThemeUtil.getThemeColor(context, if (isOn) colorType.clickableColor else colorType.disableColor))
        } else if (view is ImageView) {
            view.imageTintList = ColorStateList.valueOf(ThemeUtil.getThemeColor(context, if (isOn) colorType.clickableColor else colorType.disableColor))
        }
    }

    /**
     * The cart is enabled only while the count badge is visible, that is, while the last count
     * passed to upDateShoppingCartCount was above zero. Its state changes only when one of the
     * flag setters calls this method.
     */
    private fun updateViewState() {
        setViewState(binding.quickBet, isInputBetCountAndMoney && isOpenBet, ColorType.QUICK_BET)
        setViewState(binding.chaseNumber, isInputBetCountAndMoney && isOpenBet, ColorType.QUICK_BET)
        setViewState(binding.addToCart, isInputBetCountAndMoney)
        setViewState(binding.shoppingCart, binding.helpNum.visibility == VISIBLE)
    }

    fun setChaseNumberVisible(visibility: Int){
        binding.chaseNumber.visibility = visibility
    }

    /**
     * A count of zero or below hides the badge, but its text is still updated.
     */
    fun upDateShoppingCartCount(num: Int) {
        binding.helpNum.visibility = if (num > 0) VISIBLE else GONE
        binding.helpNum.text = num.toString()
    }

    /**
     * Rebuilds the bar in the requested mode by running initListener again.
     */
    fun upDatePeilvVersion(isPeilv: Boolean) {
        this.isPeilvVersion = isPeilv
        initListener()
    }

    fun setTouzhuBottomCallBack(callBack: V7TouzhuBottomCallBack) {
        this.touzhuBottomCallBack = callBack
    }

    fun setIsInputBetCountAndMoney(isInputBetCountAndMoney: Boolean) {
        this.isInputBetCountAndMoney = isInputBetCountAndMoney
        updateViewState()
    }

    fun setIsOpenBet(isOpenBet: Boolean) {
        this.isOpenBet = isOpenBet
        updateViewState()
    }

    /**
     * Converts the field's integer count to Float.
     */
    fun getMoney(): Float {
        return binding.money.count.toFloat()
    }

    fun getBetCount(): Int {
        return binding.countView.count
    }

    fun getCentsType(): CentsType{
        return binding.cents.centsType
    }
}
