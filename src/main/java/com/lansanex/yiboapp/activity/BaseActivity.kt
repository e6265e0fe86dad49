/*
 * Shared title-bar wiring: subclasses set a layout holding these ids, then call initView so that
 * the back and right texts reach the one onClick. The progress and keyboard helpers toggle shared
 * views.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin

/**
 * Base of the screens with the common title bar (layout top_title): title, back, right action,
 * menu icon and progress wheel.
 */
abstract class BaseActivity : BaseActivityKotlin(), View.OnClickListener {

    /**
     * requireViewById throws when the id is absent, and lazy keeps the first result, so none of
     * these may be read before setContentView.
     */
    val tvMiddleTitle: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.middle_title) }
    val tvBackText: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.back_text) }
    val tvRightText: TextView by lazy { ActivityCompat.requireViewById<TextView>(this, R.id.right_text) }
    val ivMoreMenu: ImageView by lazy { ActivityCompat.requireViewById<ImageView>(this, R.id.iv_more_menu) }

    /**
     * Called after setContentView; the title bar's back text and right text are handed to [onClick].
     */
    open fun initView() {
        findViewById<View>(R.id.back_text)?.setOnClickListener(this)
        // Right text has no default action here; a subclass handles it by overriding onClick.
        findViewById<View>(R.id.right_text)?.setOnClickListener(this)
    }

    /**
     * Clicks of the title bar and of the views a subclass listens to with `setOnClickListener(this)`;
     * the back text closes the screen unless the subclass handles it.
     */
    override fun onClick(v: View) {
        // An override that does not call super has to close the screen for back_text itself.
        if (v.id == R.id.back_text) finish()
    }

    fun startProgress() {
        // Both do nothing when the layout has no progress_wheel.
        findViewById<View>(R.id.progress_wheel)?.visibility = View.VISIBLE
    }

    fun stopProgress() {
        findViewById<View>(R.id.progress_wheel)?.visibility = View.GONE
    }

    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
