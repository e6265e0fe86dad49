/*
 * Chooses a ball background drawable, or a colour, for a drawn lottery number according to the
 * ball style. getBallBackgroundDrawable is the entry point. It returns an empty ColorDrawable for
 * input that is not all digits, or when a helper throws. Otherwise it dispatches on the enum
 * constant to a private helper. Each helper parses the number and maps it to a resource: a dice
 * image by index, a colour chosen by list membership, or one shared image tinted by index. The
 * companion functions can be called without a constant, but they have no exception handling of
 * their own.
 */
package com.lansanex.yiboapp.enums

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.lansanex.yiboapp.R

enum class LotteryBallStyle {
    LOTTERY_BALL,
    K3_BALL,
    LHC_BALL,
    PK_BALL;

    /**
     * A helper can throw on a bad number, for example a dice or colour index out of range or a
     * value too large for Int; the catch turns that into an empty ColorDrawable, so callers always
     * receive a Drawable.
     */
    fun getBallBackgroundDrawable(context: Context, ballNumber: String, isTheming: Boolean = true): Drawable {
        return try {
            if (TextUtils.isDigitsOnly(ballNumber)) {
                when (this) {
                    // This style ignores the number; only isTheming affects the result.
                    LOTTERY_BALL -> getLotteryBallBackground(context, isTheming)
                    // The K3 and PK styles ignore isTheming.
                    K3_BALL -> getK3BallBackground(context, ballNumber)
                    LHC_BALL -> getLhcBallBackground(context, ballNumber, isTheming)
                    PK_BALL -> getPk10BallBackground(context, ballNumber)
                }
            } else {
                ColorDrawable()
            }
        } catch (e: Exception) {
            Log.e("LotteryBallStyle", "getBallBackgroundDrawable By $name: $e")
            ColorDrawable()
        }
    }

    /**
     * Maps "1" to "6" onto the dice images at index number minus one, so "4" gives v7_dice_4. A
     * number outside 1 to 6 throws, and the caller catches it.
     */
    private fun getK3BallBackground(context: Context, openNumber: String): Drawable {
        val diceArray = listOf(
            R.drawable.v7_dice_1,
            R.drawable.v7_dice_2,
            R.drawable.v7_dice_3,
            R.drawable.v7_dice_4,
            R.drawable.v7_dice_5,
            R.drawable.v7_dice_6
        )
        return ContextCompat.getDrawable(
            context,
            diceArray[openNumber.toInt() - 1]
        ) ?: ColorDrawable()
    }

    private fun getLhcBallBackground(context: Context, openNumber: String, isTheming: Boolean = true): Drawable {
        val number = openNumber.toInt()
        // The lists are checked in the order red, blue, green, so the first list that matches
        // wins. A number found in none of them falls back to red.
        val resInt: Int = when {
            getRedList().contains(number) -> {
                if (isTheming) R.drawable.img_open_result_lottery_ball_red_theming
                else R.drawable.img_open_result_lottery_ball_red
            }
            getBlueList().contains(number) -> {
                if (isTheming) R.drawable.img_open_result_lottery_ball_blue_theming
                else R.drawable.img_open_result_lottery_ball_blue
            }
            getGreenList().contains(number) -> {
                if (isTheming) R.drawable.img_open_result_lottery_ball_green_theming
                else R.drawable.img_open_result_lottery_ball_green
            }
            else -> {
                if (isTheming) R.drawable.img_open_result_lottery_ball_red_theming
                else R.drawable.img_open_result_lottery_ball_red
            }
        }
        return ContextCompat.getDrawable(context, resInt) ?: ColorDrawable()
    }

    private fun getPk10BallBackground(context: Context, openNumber: String): Drawable {
        val pk10ColorArray = listOf(
            R.color.color_open_result_lottery_ball_pk10_1,
            R.color.color_open_result_lottery_ball_pk10_2,
            R.color.color_open_result_lottery_ball_pk10_3,
            R.color.color_open_result_lottery_ball_pk10_4,
            R.color.color_open_result_lottery_ball_pk10_5,
            R.color.color_open_result_lottery_ball_pk10_6,
            R.color.color_open_result_lottery_ball_pk10_7,
            R.color.color_open_result_lottery_ball_pk10_8,
            R.color.color_open_result_lottery_ball_pk10_9,
            R.color.color_open_result_lottery_ball_pk10_10
        )
        val number = openNumber.toInt()
        // Numbers above 10 wrap to their last digit, so 13 becomes position 3 and uses the third
        // colour; 1 to 10 are used unchanged.
        val position = if (number > 10) number % 10 else number
        @ColorInt
        val tintColor = ContextCompat.getColor(context, pk10ColorArray[position - 1])
        // mutate() keeps the tint on this drawable instance alone, instead of on state shared with
        // other drawables loaded from the same resource.
        return ContextCompat.getDrawable(context, R.drawable.img_open_result_lottery_ball_pk10)?.mutate()?.apply { setTint(tintColor) } ?: ColorDrawable()
    }

    companion object {
        /**
         * This is the same drawable the LOTTERY_BALL style returns, but here a missing resource is
         * the only fallback case.
         */
        fun getLotteryBallBackground(context: Context, isTheming: Boolean = true): Drawable {
            return ContextCompat.getDrawable(
                context,
                if (isTheming) R.drawable.img_open_result_lottery_ball_yellow_theming
                else R.drawable.img_open_result_lottery_ball_yellow
            ) ?: ColorDrawable()
        }

        @ColorInt
        fun getLhcBallColor(context: Context, openNumber: String): Int {
            val number = openNumber.toInt()
            return when {
                getRedList().contains(number) -> ContextCompat.getColor(context, R.color.color_open_result_lottery_ball_red)
                getBlueList().contains(number) -> ContextCompat.getColor(context, R.color.color_open_result_lottery_ball_blue)
                getGreenList().contains(number) -> ContextCompat.getColor(context, R.color.color_open_result_lottery_ball_green)
                else -> ContextCompat.getColor(context, R.color.color_open_result_lottery_ball_red)
            }
        }
    }
}
