/*
 * Shows a forum hall screen with a tab strip and pager of article-list fragments, one per article
 * type, filtered by the selected forum group's lotCode. onCreate wires the views, then fetches the
 * groups over the network. The group matching the "lotCode" intent extra, or else the first group,
 * becomes current, which refreshes the first page and builds a four-column group picker. Picking a
 * group in that dropdown calls onGroupChanged again, and selecting a page passes the current
 * lotCode to that page's fragment. Posting needs a loaded group and a logged-in formal player.
 */
package com.lansanex.yiboapp.mvvm.forum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ActivityForumBinding
import com.lansanex.yiboapp.databinding.ItemForumTypeTabBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.manager.ArticleType
import com.lansanex.yiboapp.manager.ForumManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import kotlinx.coroutines.launch

class ForumActivity : BaseActivityKotlin() {

    private lateinit var binding: ActivityForumBinding

    private val forumManager: ForumManager = ManagerFactory.getForumManager()

    /**
     * List order fixes the tab and page positions, so All is position 0, the page that
     * onGroupChanged refreshes directly.
     */
    private val typeList: List<ArticleType> = listOf(
        ArticleType.All,
        ArticleType.Recommend,
        ArticleType.Hot,
        ArticleType.Best,
        ArticleType.Follow,
        ArticleType.My,
    )

    /**
     * Filled once from a successful fetch; the picker adapter receives this same list.
     */
    private val groupInfoList = ArrayList<GroupInfo>()

    /**
     * Stays null until the group fetch succeeds; while null, the post button and the page-change
     * callback do nothing.
     */
    private var currentGroupInfo: GroupInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        // Must run after initView, because its success path writes to the pager and to views that
        // initView has set up.
        fetchGroupInfo()
    }

    private fun initView() {
        binding.simpleTopTitle.imageBack.setOnClickListener { onBackPressed() }
        binding.simpleTopTitle.textTitle.text = "社区大厅"
        binding.simpleTopTitle.textAction1.text = "选择论坛"
        val downDrawable = ContextCompat.getDrawable(this, R.drawable.icon_group_down)!!.apply {
            setBounds(0, 0, 20.getDp(), 20.getDp())
        }
        binding.simpleTopTitle.textAction1.compoundDrawablePadding = 4.getDp()
        binding.simpleTopTitle.textAction1.setCompoundDrawables(null, null, downDrawable, null)
        // Works as a toggle: a visible dropdown is hidden, a hidden one slides in.
        binding.simpleTopTitle.textAction1.setOnClickListener {
            if (binding.relativeLottery.visibility == View.VISIBLE) {
                binding.relativeLottery.visibility = View.GONE
            } else {
                showRecyclerLottery()
            }
        }
        binding.textPost.setOnClickListener {
            // Ignores taps made before any group has loaded.
            if (currentGroupInfo == null) return@setOnClickListener
            if (ManagerFactory.getUserManager().isLogin) {
                ManagerFactory.getUserManager().checkFormalPlayer(this) {
                    forumManager.openNewPostPage(this@ForumActivity, currentGroupInfo!!)
                }
            } else {
                showLoginDialog()
            }
        }
        binding.relativeLottery.setOnClickListener {
            binding.relativeLottery.visibility = View.GONE
        }

        val activity = this
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = typeList.size

            // A fragment created before the groups load gets an empty lotCode; later fragments get
            // the current group's code at creation.
            override fun createFragment(position: Int): Fragment {
                return ArticleListFragment.newInstance(
                    typeList[position].type,
                    currentGroupInfo?.lotCode ?: ""
                )
            }
        }
        // The limit is larger than the six pages, so every page is kept alive instead of being
        // destroyed off screen.
        binding.viewPager.offscreenPageLimit = 10
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (currentGroupInfo == null) return
                // FragmentStateAdapter tags its fragments as "f" + item id
                val old = supportFragmentManager.findFragmentByTag("f$position") as? ArticleListFragment
                // Only passes the code to the page; unlike onGroupChanged, no fetch is started
                // here.
                old?.updateLotCode(currentGroupInfo!!.lotCode)
            }
        })

        // Each tab gets an inflated custom view showing the type's title, and its default
        // background is removed.
        TabLayoutMediator(binding.tabType, binding.viewPager) { tab, position ->
            val tabBinding = ItemForumTypeTabBinding.inflate(LayoutInflater.from(activity))
            tabBinding.textTabName.text = typeList[position].title
            tab.customView = tabBinding.root
            tab.view.background = null
        }.attach()
    }

    private fun showLoginDialog() {
        V7CustomConfirmDialog(this).apply {
            setTimeoutTitle("温馨提示")
            setContent("请您先登录!")
            setRightButton("前往登录") {
                UserManager.openLoginPage(this@ForumActivity)
                dismiss()
            }
            setLeftButton("前往注册") {
                UserManager.openRegisterPage(this@ForumActivity)
                dismiss()
            }
            tintLeftButtonColor(R.attr.colorV7BG4)
            show()
        }
    }

    private fun fetchGroupInfo() {
        lifecycleScope.launch {
            val response = httpRequest { forumManager.fetchForumGroups() }
            response.ifSuccess { it ->
                if (it.isNotEmpty()) {
                    groupInfoList.addAll(it)
                    val tempCode = intent.getStringExtra("lotCode") ?: ""
                    // If no group's lotCode equals the extra, the first group in the response is
                    // used.
                    val targetGroup = it.find { t -> t.lotCode == tempCode } ?: it.first()
                    onGroupChanged(targetGroup)
                    initRecyclerGroup(targetGroup, groupInfoList)
                } else {
                    showToast("无法取得社区信息")
                }
            }.ifError {
                // The error value is appended to the message shown.
                showToast("无法取得社区信息，$it")
            }
        }
    }

    private fun onGroupChanged(newGroupInfo: GroupInfo) {
        currentGroupInfo = newGroupInfo
        binding.textGroupName.text = newGroupInfo.groupTitle
        // Only page 0 is refreshed now; other pages get the new code through the page-change
        // callback when they are selected.
        val old = supportFragmentManager.findFragmentByTag("f0") as? ArticleListFragment
        old?.let {
            it.updateLotCode(currentGroupInfo!!.lotCode)
            it.fetchArticles()
        }
        // Returns to the first tab, the page that was just refreshed.
        binding.viewPager.currentItem = 0
        if (binding.relativeLottery.visibility == View.VISIBLE) {
            binding.relativeLottery.visibility = View.GONE
        }
    }

    private fun initRecyclerGroup(defaultGroup: GroupInfo, groupInfos: List<GroupInfo>) {
        // The index is found because defaultGroup is one of the objects from this same list.
        val selectedIndex = groupInfos.indexOf(defaultGroup)
        with(binding.recyclerGroup) {
            // Four columns, so with 10 groups the picker shows three rows.
            layoutManager = GridLayoutManager(this@ForumActivity, 4)
            val adapter = ForumGroupAdapter(groupInfos, selectedIndex)
            adapter.callback = object : GroupAdapterCallback {
                override fun onGroupSelected(groupInfo: GroupInfo) {
                    // A picked group goes through the same path as the initial one.
                    onGroupChanged(groupInfo)
                }
            }
            setAdapter(adapter)
        }
    }

    private fun showRecyclerLottery() {
        val height = binding.recyclerGroup.height
        binding.relativeLottery.visibility = View.VISIBLE
        // Starts the grid shifted up by its own height and animates it to 0 over 150 ms; for
        // example, a 300 px tall grid slides down from -300 to 0.
        binding.recyclerGroup.translationY = -height.toFloat()
        binding.recyclerGroup.animate().translationY(0f).setDuration(150).start()
    }
}
