/*
 * Shows the deposit page by loading the site config, fetching the available charge methods and
 * listing them as up to four category groups (online, fast, bank, manual) in a RecyclerView.
 * onCreate loads sysConfig, initView builds the adapter over the shared groupPayList, and
 * getPayMethods then fetches the methods. prepareData turns each method list into a group with one
 * child per method, and reSortList orders the groups by the webpay_group_sort config. Only groups
 * with at least one child reach the adapter. Much state lives in the companion object, so every
 * instance of this screen shares it and the nested adapter reads it.
 */
package com.lansanex.yiboapp.mvvm.banking.charge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.anuo.immodule.utils.StatusBarUtil
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.AccountDetailListActivity
import com.lansanex.yiboapp.activity.BaseActivity
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ChargePageStyleWapBinding
import com.lansanex.yiboapp.databinding.ItemChargePageStyleWapBinding
import com.lansanex.yiboapp.entify.GroupPayResult
import com.lansanex.yiboapp.entify.PayMethodResult
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.hideSoftInput
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.ThemeUtil
import com.lansanex.yiboapp.utils.Utils

import kotlinx.coroutines.launch

class WapStyleChargeMoneyActivity : BaseActivity() {
    private lateinit var binding: ChargePageStyleWapBinding

    companion object {

        /**
         * Set in onCreate before any fetch; prepareData and reSortList read it, so neither may run
         * before onCreate.
         */
        lateinit var sysConfig: SysConfig
        lateinit var payMethodResult: PayMethodResult
        /**
         * Filled from the "account" extra in onCreate and read by ChargeHolder.clickEvent, which
         * passes it on to the sub-charge screen.
         */
        var account = ""

        /**
         * Created in initView; the success branch of getPayMethods calls update on it, so initView
         * has to run first.
         */
        lateinit var chargePageAdapter: ChargeAdapter
        /**
         * Kept in the companion, so it outlives a single screen; getPayMethods clears it before
         * each fetch, and the adapter is built on this same list object.
         */
        var groupPayList: MutableList<GroupPayResult> = mutableListOf()

        /**
         * Category codes stored in GroupPayResult.payCategory; the holder picks both icon and
         * click action from them.
         */
        const val CATEGORY_ONLINE = 0
        const val CATEGORY_FAST = 1
        const val CATEGORY_BANK = 2
        const val CATEGORY_MANUAL = 3


        /**
         * Starts the activity right away rather than returning the Intent; the two extras are read
         * back as "account" and "money" in onCreate and initView.
         */
        fun createIntent(context: Context, accountName: String?, leftMoneyName: String?) {
            val intent = Intent(context, WapStyleChargeMoneyActivity::class.java)
            intent.putExtra("account", accountName)
            intent.putExtra("money", leftMoneyName)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChargePageStyleWapBinding.inflate(layoutInflater)
        // Must be loaded before getPayMethods, whose result handling reads sysConfig through
        // prepareData and reSortList.
        sysConfig = UsualMethod.getConfigFromJson(this)
        account = intent.getStringExtra("account").toString()
        setContentView(binding.root)
        // initView must come before getPayMethods because the fetch result is pushed through
        // chargePageAdapter, which initView creates.
        initView()
        getPayMethods()

    }

    override fun initView() {
        StatusBarUtil.setPaddingSmart(this, binding.title.root)
        binding.title.textTitle.text = "充值"
        binding.title.textAction1.visibility = View.VISIBLE
        binding.title.textAction1.text = resources.getString(R.string.charge_record)
        binding.textUserName.text = intent.getStringExtra("account")
        binding.textBalance.text = intent.getStringExtra("money")
        // The adapter holds the companion list itself; the later update call passes that same list
        // and only triggers a full redraw.
        chargePageAdapter = ChargeAdapter(groupPayList as MutableList<GroupPayResult>)
        binding.recyclerCharge.adapter = chargePageAdapter
        // The title action opens the account detail list, which the label calls the charge record.
        binding.title.textAction1.setOnClickListener {
            AccountDetailListActivity.createIntent(this)
        }

        binding.title.imageBack.setOnClickListener {
            hideSoftInput()
            finish()
        }
    }

    /**
     * Builds the four category headers, each using a default name and tip text when its config
     * string is empty and one child per method in its list, and returns them ordered by
     * reSortList, or null when there is no method result.
     */
    private fun prepareData(methods: PayMethodResult?): List<GroupPayResult>? {
        if (methods == null) return null

        val pay_group_list: MutableList<GroupPayResult> = ArrayList()

        // 处理线上支付分组
        val onlineGroup = GroupPayResult().apply {
            payCategory = CATEGORY_ONLINE
            name = sysConfig.online_charge_name.ifEmpty { "线上充值" }
            payInstruction = sysConfig.pay_tips_deposit_third
                .ifEmpty { "支持微信/支付宝二维码扫描" }
            onlinePayList = methods.online
        }
        // Each online child copies alias, fee range, icon, payType and iconCss from its method;
        // the fixed-amount fields are copied from onlineGroup, which this method never sets.
        val online_child_list: MutableList<GroupPayResult> = ArrayList()
        if (methods.online != null && methods.online.isNotEmpty()) {
            for (i in methods.online.indices) {
                val item_temp = methods.online[i]
                val itemGroup = GroupPayResult()
                itemGroup.name = item_temp.onlinePayAlias
                itemGroup.minFee = item_temp.minFee
                itemGroup.maxFee = item_temp.maxFee
                itemGroup.imgUrl = item_temp.icon
                itemGroup.payType = item_temp.payType
                itemGroup.iconCss = item_temp.iconCss
                itemGroup.isFixedAmount = onlineGroup.isFixedAmount
                itemGroup.fixedAmount = onlineGroup.fixedAmount
                itemGroup.payCategory = CATEGORY_ONLINE
                online_child_list.add(itemGroup)
            }
        }

        onlineGroup.childrens = online_child_list

        // 处理快速支付分组
        val quikGroup = GroupPayResult().apply {
            payCategory = CATEGORY_FAST
            name = sysConfig.fastcharge_charge_name.ifEmpty { "快速充值" }
            payCategory = CATEGORY_FAST
            payInstruction = sysConfig.pay_tips_deposit_fast
                .ifEmpty { "支持网银转帐，ATM转帐，银行柜台汇款" }
            fastPayList = methods.fast
        }
        // Fast children take their name from frontLabel and also keep payName.
        val quik_child_list: MutableList<GroupPayResult> = ArrayList()
        if (methods.fast != null && methods.fast.isNotEmpty()) {
            for (i in methods.fast.indices) {
                val item_temp = methods.fast[i]
                val itemGroup = GroupPayResult()
                itemGroup.name = item_temp.frontLabel
                itemGroup.minFee = item_temp.minFee
                itemGroup.maxFee = item_temp.maxFee
                itemGroup.imgUrl = item_temp.icon
                itemGroup.iconCss = item_temp.iconCss
                itemGroup.payCategory = CATEGORY_FAST
                itemGroup.payName = item_temp.payName
                quik_child_list.add(itemGroup)
            }
        }

        quikGroup.childrens = quik_child_list

        // 处理银行支付分组
        val bankGroup = GroupPayResult().apply {
            payCategory = CATEGORY_BANK
            name = sysConfig.offline_charge_name.ifEmpty { "公司入款" }
            payInstruction = sysConfig.pay_tips_deposit_general
                .ifEmpty { "及时自动到帐，推荐" }
            bankPayList = methods.bank
        }
        // Bank children are named by payName.
        val bank_child_list: MutableList<GroupPayResult> = ArrayList()
        if (methods.bank != null && methods.bank.isNotEmpty()) {
            for (i in methods.bank.indices) {
                val item_temp = methods.bank[i]
                val itemGroup = GroupPayResult()
                itemGroup.name = item_temp.payName
                itemGroup.maxFee = item_temp.maxFee
                itemGroup.minFee = item_temp.minFee
                itemGroup.imgUrl = item_temp.icon
                itemGroup.payCategory = CATEGORY_BANK
                itemGroup.iconCss = item_temp.iconCss
                bank_child_list.add(itemGroup)
            }
        }

        bankGroup.childrens = bank_child_list

        // 处理其它支付分组
        val humanGroup = GroupPayResult().apply {
            payCategory = CATEGORY_MANUAL
            payInstruction = sysConfig.pay_tips_deposit_customer
                .ifEmpty { "请点击联系在线人工客服" }
        }

        // The manual group only gets a name, a service URL and its single child when
        // onoff_show_pay_custom is "on" in any letter case; otherwise it has no children and
        // getPayMethods leaves it out.
        val onoff_show_pay_custom = sysConfig.onoff_show_pay_custom
        if (!Utils.isEmptyString(onoff_show_pay_custom) && onoff_show_pay_custom.equals("on", true)) {
            humanGroup.name = "人工入款"
            humanGroup.setClickJump(true)
            humanGroup.kfUrl = sysConfig.online_handle_service_url
            val human_children_list: MutableList<GroupPayResult> = ArrayList()
            val item_1 = GroupPayResult().apply {
                name = "点击跳转在线客服"
                setClickJump(true)
                kfUrl = sysConfig.online_handle_service_url
            }
            human_children_list.add(item_1)
            humanGroup.childrens = human_children_list
        }

        // Passes an empty copy of pay_group_list, so reSortList fills a fresh list in config
        // order.
        val result: List<GroupPayResult> = reSortList(
            pay_group_list.toMutableList(),
            onlineGroup,
            quikGroup,
            bankGroup,
            humanGroup
        )
        return result

    }
    /**
     * The fetch runs in lifecycleScope, so it is cancelled with the activity and its UI updates
     * run on the main thread.
     */
    private fun getPayMethods() {
        // Clearing before the launch keeps a repeated call from appending a second set of groups
        // to the shared list.
        groupPayList.clear()
        lifecycleScope.launch {
            val result = httpRequest {
                ManagerFactory.getBankingManager().fetchChargeMethods()
            }
            when (result) {
                is HttpResult.Success -> {
                    // isSuccess is the flag inside a successful HTTP reply; false goes to the else
                    // branch with the server's msg and code.
                    if (result.data.isSuccess) {
                        payMethodResult = result.data.content
                        // A null or empty list is replaced with a fresh ArrayList, and
                        // non-empty lists are kept as they are.
                        payMethodResult.online = payMethodResult.online?.ifEmpty { ArrayList() } ?: ArrayList()
                        payMethodResult.fast = payMethodResult.fast?.ifEmpty { ArrayList() } ?: ArrayList()
                        payMethodResult.bank = payMethodResult.bank?.ifEmpty { ArrayList() } ?: ArrayList()
                        val preparedData = prepareData(payMethodResult)
                        preparedData?.forEach {
                            // A group is kept only if it has at least one child, so an empty
                            // online, fast or bank list, or a manual group with the switch off,
                            // leaves that group out.
                            if (null!=it.childrens && it.childrens.isNotEmpty()) groupPayList.add(it)

                        }
                        // When no group has children the adapter is not notified and the user is
                        // told there is no charge channel.
                        if(groupPayList.isNotEmpty()){
                            chargePageAdapter.update(groupPayList)
                        }else showToast("没有充值通道，请联系客服")

                    } else {
                        showToast(getString(R.string.acquire_pay_method_fail) + ":" + result.data.msg)
                        checkSessionValidity(result.data.code)
                    }
                }

                is HttpResult.Error -> {
                    // A failed request only shows a toast with its message; groupPayList stays
                    // empty from the clear above.
                    showToast(getString(R.string.acquire_pay_method_fail) + ":" + result.message)
                }
            }
        }
    }

    // 按 webpay_group_sort 配置的顺序排列支付分组，无效或缺少的序号按默认顺序补齐

    private fun reSortList(
        pay_group_list: MutableList<GroupPayResult>,
        onlineGroup: GroupPayResult,
        quikGroup: GroupPayResult,
        bankGroup: GroupPayResult,
        humanGroup: GroupPayResult
    ): List<GroupPayResult> {
        // Default order when the switch is off; with it on, "4" for the manual group is added, so
        // valid numbers run from 1 to groupSort.size.
        val def_group_sort = arrayOf("1", "2", "3")
        val onoff_show_pay_custom = sysConfig.onoff_show_pay_custom
        val group_sort_list: MutableList<String> = ArrayList()
        var newGroupSort = sysConfig.webpay_group_sort

        val groupSort = if (onoff_show_pay_custom!!.isNotEmpty() && onoff_show_pay_custom.equals(
                "on",
                true
            )
        ) {
            arrayOf("1", "2", "3", "4")
        } else {
            def_group_sort
        }
        var error = false

        // A full-width comma is turned into an ASCII comma so both separators split the same way.
        if (newGroupSort!!.contains("，")) {
            newGroupSort = newGroupSort.replace("，", ",")
        }

        try {
            // dropLastWhile removes empty tokens at the end, such as after a trailing comma; empty
            // tokens elsewhere fail the isNotEmpty check below.
            val tempGroup = newGroupSort!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (string in tempGroup) {
                // A token is taken once, only if numeric and within 1..groupSort.size. Example
                // with the switch off and "3，1,5,1": after the comma swap the tokens are 3,1,5,1;
                // 3 and 1 are taken, 5 is out of range and the second 1 is a duplicate, giving
                // [3,1].
                if (string.isNotEmpty() && crazy_wrapper.Crazy.Utils.Utils.isNumeric(string) && !group_sort_list.contains(string) && string.toInt() <= groupSort.size && string.toInt() >= 1) {
                    if (group_sort_list.size < groupSort.size) {
                        group_sort_list.add(string)
                    }
                }
            }
            // Missing numbers are appended in default order; continuing the example, 2 is added to
            // give [3,1,2], so the groups come out as bank, online, fast. With the switch on the
            // result would be [3,1,2,4].
            if (group_sort_list.size < groupSort.size) {
                for (string in groupSort) {
                    if (!group_sort_list.contains(string)) {
                        group_sort_list.add(string)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            error = true
        }

        // On any exception inside the try, the numbers 1 to groupSort.size are appended to the
        // list.
        if (error) {
            for (i in 1..groupSort.size) {
                group_sort_list.add(i.toString())
            }
        }

        // Each number maps to its group; with the switch off no "4" can reach this list, so
        // humanGroup is never added.
        for (string in group_sort_list) {
            when (string) {
                "1" -> pay_group_list.add(onlineGroup)
                "2" -> pay_group_list.add(quikGroup)
                "3" -> pay_group_list.add(bankGroup)
                "4" -> pay_group_list.add(humanGroup)
            }
        }

        return pay_group_list
    }

    /**
     * ChargeHolder is a nested class and reads the outer companion's category codes and account
     * directly.
     */
    class ChargeAdapter(private var chargeList: List<GroupPayResult>) :
        RecyclerView.Adapter<ChargeAdapter.ChargeHolder>() {
        /**
         * Replaces the list reference and redraws every row; no item-level change events are sent.
         */
        fun update(list: List<GroupPayResult>) {
            chargeList = list
            notifyDataSetChanged()
        }

        class ChargeHolder(val binding: ItemChargePageStyleWapBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(data: GroupPayResult) {
                binding.txtChargeTitle.text = data.name
                binding.txtChargeContent.text = data.payInstruction

                // Any category outside the four codes falls back to the manual icon.
                val drawableInt = when (data.payCategory) {
                    CATEGORY_ONLINE -> R.mipmap.icon_category_online
                    CATEGORY_FAST -> R.mipmap.icon_category_fast
                    CATEGORY_BANK -> R.mipmap.icon_category_bank
                    CATEGORY_MANUAL -> R.mipmap.icon_category_manual
                    else -> R.mipmap.icon_category_manual
                }
                val subColor = ThemeUtil.getThemeColor(binding.root.context, R.attr.colorV7BG1)
                // 加载图片
                Glide.with(binding.imgChargeIcon.context)
                    .load(drawableInt)
                    .apply(RequestOptions().error(drawableInt))
                    .into(binding.imgChargeIcon)

                // The local mipmap icon, loaded through Glide with the same resource as error
                // image, is tinted with the theme color from colorV7BG1.
                binding.imgChargeIcon.setColorFilter(subColor)

                // A new listener is set on each bind, so a recycled row always acts on the item it
                // currently shows.
                binding.root.setOnClickListener {
                    clickEvent(data)
                }
            }

            /**
             * Online, fast and bank groups all open WapStyleSubChargeActivity with the tapped
             * group, which carries its child methods, and the companion account; the manual group
             * opens customer service at its kfUrl, which is only set when the switch is on. Other
             * categories do nothing.
             */
            private fun clickEvent(data: GroupPayResult) {
                when (data.payCategory) {
                    CATEGORY_ONLINE -> {
                        WapStyleSubChargeActivity.createIntent(
                            binding.root.context,
                            data,
                            account
                        )
                    }

                    CATEGORY_FAST -> {
                        WapStyleSubChargeActivity.createIntent(
                            binding.root.context,
                            data,
                            account
                        )
                    }

                    CATEGORY_BANK -> {
                        WapStyleSubChargeActivity.createIntent(
                            binding.root.context,
                            data,
                            account
                        )
                    }

                    CATEGORY_MANUAL -> {
                        ManagerFactory.getRoutesManager()
                            .openChargeKefu(binding.root.context, data.kfUrl)
                    }
                }
            }

        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargeHolder {

            val binding = ItemChargePageStyleWapBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ChargeHolder(binding)
        }

        override fun onBindViewHolder(holder: ChargeHolder, position: Int) {
            if (chargeList.isNotEmpty()) {
                holder.bind(chargeList[position])
            }
        }

        /**
         * One row per group in the current list.
         */
        override fun getItemCount(): Int {
            return chargeList.size
        }
    }
}
