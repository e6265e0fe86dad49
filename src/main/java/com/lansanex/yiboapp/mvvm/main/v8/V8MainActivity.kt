/*
 * Shows the V8 main screen as a tab pager built on BaseMainActivity, which receives the binding's
 * pager, tab layout and Version.V8 through the overridden properties. On create it sets the
 * content view and adds tabs in a fixed order: main, an optional chatroom, active, lottery notice
 * and personal center. The chatroom tab is added only when Utils.onOrOffOriginalChat returns true.
 * The personal center tab's message listener is kept in messageListener, and the main tab is then
 * selected.
 */
package com.lansanex.yiboapp.mvvm.main.v8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.databinding.V8ActivityMainBinding
import com.lansanex.yiboapp.fragment.V8ActiveFragment
import com.lansanex.yiboapp.mvvm.main.BaseMainActivity
import com.lansanex.yiboapp.mvvm.main.TabType
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.mvvm.openresultnotice.OpenResultNoticeFragment
import com.lansanex.yiboapp.mvvm.personal.PersonalCenterFragment
import com.lansanex.yiboapp.utils.Utils

class V8MainActivity: BaseMainActivity(){
    override val viewPager: ViewPager2
        get() = binding.viewPager
    override val tabLayout: TabLayout
        get() = binding.tabLayout
    override val version: Version
        get() = Version.V8
    /**
     * Lazy, so the first read of binding inflates it, whether that read comes from the pager and
     * tab getters or from setContentView.
     */
    private val binding by lazy {
        V8ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Tabs are added after setContentView, so the pager and tab layout belong to the displayed
        // layout when the tabs are created.
        initTabItem()

    }

    private fun initTabItem() {
        newTabItem(TabType.MAIN, V8MainFragment())
        if (Utils.onOrOffOriginalChat(this))
            newTabItem(TabType.CHATROOM)
        newTabItem(TabType.ACTIVE, V8ActiveFragment())
        newTabItem(TabType.LOTTERY_NOTICE, OpenResultNoticeFragment())
        // Only the personal center tab supplies a listener, and it is stored in the base class's
        // messageListener.
        messageListener = newTabItem(TabType.PERSON_CENTER, PersonalCenterFragment(version)).getMessageListener()
        onTabItemSelected(TabType.MAIN)

    }

    companion object{
        /**
         * Starts the activity directly and returns nothing, despite the name.
         */
        fun createIntent(context: Context) {
            context.startActivity(Intent(context, V8MainActivity::class.java))
        }
    }
}
