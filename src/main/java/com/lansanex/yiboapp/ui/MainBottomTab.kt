/*
 * A bottom-bar tab view whose title, icon and checked or unchecked look depend on the app Version,
 * read once from GeneralManager, and on the TabType passed to initialize. initialize sets the
 * title and icon. For tabs other than ROUND_BUTTON, it then has setColor fill the colour and
 * drawable fields for that version and tab, and calls setChecked(false). setChecked then either
 * swaps between a pair of drawables or tints the icon, and it recolours the title when text
 * colours exist. Unread counts reach the embedded messages view through the MessageListener
 * returned by getMessageListener.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.SpecialTabBinding
import com.lansanex.yiboapp.extension.dp
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.mvvm.main.TabType
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.utils.ThemeUtil

class MainBottomTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lateinit, so initialize or setTabType must run before getTabType. setColor is only called
     * from initialize after this field is assigned.
     */
    private lateinit var tabType: TabType

    /**
     * Icon tints used by setChecked only when the drawable pair is incomplete. setColor replaces
     * them for V3, V7 and V8; for other versions they keep these starting values.
     */
    private var mDefaultDrawableColor = 0xffffff
    private var mCheckedDrawableColor = 0xffffff
    /**
     * Null until setColor assigns them. While null, setChecked leaves the title colour unchanged,
     * as under T8 or for a ROUND_BUTTON tab.
     */
    private var mDefaultTextColor: Int? = null
    private var mCheckedTextColor: Int? = null
    /**
     * When both are set, setChecked swaps images instead of tinting. Only T8, V10 and V11 set
     * them, and only for the tab types listed in setColor.
     */
    private var mDefaultDrawable: Drawable? = null
    private var mCheckedDrawable: Drawable? = null

    /**
     * Read once at construction, so later version changes in GeneralManager do not affect an
     * existing tab.
     */
    private val version: Version = GeneralManager.getAppVersion()

    /**
     * Forwards each count to the messages view inside the inflated layout.
     */
    private val messageListener = object : MessageListener {
        override fun setMessageCount(count: Int) {
            binding.messages.setMessageNumber(count)
        }

    }

    var binding: SpecialTabBinding

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = SpecialTabBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initialize(tabType: TabType) {
        this.tabType = tabType
        val titleAndIcon = tabType.getTitleAndIcon(version)
        binding.title.text = titleAndIcon.first
        binding.icon.setImageResource(titleAndIcon.second)

        // A round button only gets its icon enlarged to 40dp. It skips setColor and setChecked, so
        // it keeps the image from getTitleAndIcon and the fields keep their starting values.
        if (tabType == TabType.ROUND_BUTTON) {
            binding.icon.layoutParams.apply {
                width = 40.dp.toInt()
                height = 40.dp.toInt()
            }.let {
                binding.icon.layoutParams = it
            }
        } else {
            setColor()
            setChecked(false)
        }
    }

    fun setChecked(checked: Boolean) {
        // The image path needs both drawables. For example, under T8 with TabType.MAIN, checked
        // shows t8_home_selected and unchecked shows t8_home; under V7 both are null, so the tint
        // path runs.
        if (mDefaultDrawable != null && mCheckedDrawable != null) {
            if (checked) {
                binding.icon.setImageDrawable(mCheckedDrawable)
            } else {
                binding.icon.setImageDrawable(mDefaultDrawable)
            }
        } else {
            if (checked) {
                // getBackgroundResource returns 0 for every version except V7, and
                // setBackgroundResource(0) removes the background. So only V7 gets a circle behind
                // the checked icon.
                binding.icon.setBackgroundResource(getBackgroundResource())
                binding.icon.setColorFilter(mCheckedDrawableColor)
            } else {
                // Unchecked icons lose any background and take the default tint.
                binding.icon.background = null
                binding.icon.setColorFilter(mDefaultDrawableColor)
            }

        }
        // The title colour is applied separately from the icon, so a V10 tab without a drawable
        // pair still recolours its title.
        if (checked) {
            mCheckedTextColor?.let {
                binding.title.setTextColor(it)
            }
        } else {
            mDefaultTextColor?.let {
                binding.title.setTextColor(it)
            }
        }
    }

    private fun getBackgroundResource(): Int {
        return when (version) {
            Version.V7 -> R.drawable.v7_bg_circle_gradient
            else -> 0
        }
    }

    /**
     * Fills the look fields for the current version. V3 and V8 use the same colour for icon and
     * text in each state. V10 and V11 set text colours and, for the listed tab types only, a
     * drawable pair; other tab types fall back to tinting with the starting tint values. Must run
     * after tabType is assigned, because the T8, V10 and V11 branches read it.
     */
    private fun setColor() {
        when (version) {
            Version.V7 -> {
                mDefaultDrawableColor = ThemeUtil.getThemeColor(context, R.attr.colorV7Text4)
                mCheckedDrawableColor = 0xffffff
                mDefaultTextColor = ThemeUtil.getThemeColor(context, R.attr.colorV7Text1)
                mCheckedTextColor = ThemeUtil.getThemeColor(context, R.attr.colorV7Text2)
            }

            Version.V3 -> {
                mDefaultDrawableColor = ContextCompat.getColor(context, R.color.bottom_tabbar_check_color_default)
                mCheckedDrawableColor = ContextCompat.getColor(context, R.color.bottom_tabbar_check_color_select)
                mDefaultTextColor = ContextCompat.getColor(context, R.color.bottom_tabbar_check_color_default)
                mCheckedTextColor = ContextCompat.getColor(context, R.color.bottom_tabbar_check_color_select)
            }
            Version.V8 -> {
                mDefaultDrawableColor = ThemeUtil.getThemeColor(context, R.attr.colorV8Text4)
                mCheckedDrawableColor = ThemeUtil.getThemeColor(context, R.attr.colorV8BG1)
                mDefaultTextColor = ThemeUtil.getThemeColor(context, R.attr.colorV8Text4)
                mCheckedTextColor = ThemeUtil.getThemeColor(context, R.attr.colorV8BG1)
            }
            Version.T8 -> {
                // Tab types not listed here leave both drawables null, so setChecked tints the
                // icon instead.
                when (tabType) {
                    TabType.MAIN -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.t8_home)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.t8_home_selected)
                    }
                    TabType.LOTTERY_NOTICE -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.t8_lottery_center)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.t8_lottery_center_selected)
                    }
                    TabType.PERSON_CENTER -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.t8_personal_center)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.t8_personal_center_selected)
                    }
                    TabType.LOTTERY_HALL -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.t8_lottery_hall)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.t8_lottery_hall_selected)
                    }
                    else -> {}
                }
            }
            Version.V10 -> {
                mDefaultTextColor = ThemeUtil.getThemeColor(context, R.attr.colorV7Text2)
                mCheckedTextColor = ThemeUtil.getThemeColor(context, R.attr.colorV7BG1)

                when (tabType) {
                    TabType.MAIN -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.v10_ic_tab_home)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.v10_ic_tab_home_selected)
                    }
                    TabType.PERSON_CENTER -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.v10_ic_tab_my)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.v10_ic_tab_my_selected)
                    }
                    TabType.ACTIVE -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.v10_ic_tab_event)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.v10_ic_tab_event_selected)
                    }
                    TabType.COOPERATE -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.v10_ic_tab_cooperate)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.v10_ic_tab_cooperate_selected)
                    }
                    TabType.SERVICE -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.v10_ic_tab_service)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.v10_ic_tab_service_selected)
                    }
                    else -> {}
                }
            }
            Version.V11 -> {
                mDefaultTextColor = ThemeUtil.getThemeColor(context, R.attr.colorV7Text2)
                mCheckedTextColor = ThemeUtil.getThemeColor(context, R.attr.colorV7BG1)

                when (tabType) {
                    TabType.MAIN -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.v11_ic_tab_sport)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.v11_ic_tab_sport_selected)
                    }
                    TabType.PERSON_CENTER -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.v11_ic_tab_my)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.v11_ic_tab_my_selected)
                    }
                    TabType.ACTIVE -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.v11_ic_tab_event)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.v11_ic_tab_event_selected)
                    }
                    TabType.SERVICE -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.v11_ic_tab_service)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.v11_ic_tab_service_selected)
                    }
                    TabType.GAME -> {
                        mDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.v11_ic_tab_game)
                        mCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.v11_ic_tab_game_selected)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Lets another component push unread counts into this tab without reaching into its binding.
     */
    fun getMessageListener(): MessageListener = messageListener

    /**
     * Only changes the title and icon image. The colours, drawables and 40dp size from the last
     * initialize stay as they were, and a later setChecked still applies them.
     */
    fun setTabType(tabType: TabType) {
        this.tabType = tabType
        val titleAndIcon = tabType.getTitleAndIcon(version)
        binding.title.text = titleAndIcon.first
        binding.icon.setImageResource(titleAndIcon.second)
    }

    /**
     * Throws UninitializedPropertyAccessException if neither initialize nor setTabType has run.
     */
    fun getTabType() = tabType
}
