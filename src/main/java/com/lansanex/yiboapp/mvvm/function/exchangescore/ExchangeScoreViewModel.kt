/*
 * Backs an exchange screen that turns cash into score (config type 1) or score into cash (type 2).
 * It shows the member's account and balance, the current score and the exchange rate of the chosen
 * type, and it submits exchanges. All screen data lives in one immutable state object, and each
 * change swaps in a copy. The config list read by the selection and summary methods is rebuilt by
 * each successful config fetch. init seeds account and balance and starts that fetch; the fetch
 * then triggers a member refresh, and each successful exchange starts the fetch again.
 */
package com.lansanex.yiboapp.mvvm.function.exchangescore

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.entify.ExchangeConfig
import com.lansanex.yiboapp.entify.ExchangeWraper
import com.lansanex.yiboapp.entify.ExchangeConfigResultWraper
import com.lansanex.yiboapp.entify.MemInfoWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ExchangeScoreViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * currentSelectedTypeId of 0 means no config chosen yet; actionData then picks the first
     * config, and any other value is looked up again after each refresh.
     */
    data class ExchangeScoreUiState(
        val account: String = "",
        val balance: String = "",
        val score: String = "0",
        val exchangeConfigs: List<ExchangeConfig> = emptyList(),
        val availableExchangeTypes: List<String> = emptyList(),
        val selectedExchangeTypeDisplay: String = "兑换类型：选择兑换类型",
        val exchangeSummary: String = "",
        val currentSelectedTypeId: Long = 0L, // Store the ID of the currently selected config
        val showExchangeSummary: Boolean = false,
        val showInputError: Boolean = false,
        val inputErrorMessage: String = ""
    )

    private val _uiStateFlow = MutableStateFlow(ExchangeScoreUiState())
    /**
     * A StateFlow skips a copy equal to the current state, so writes that change nothing do not
     * reach collectors.
     */
    val uiStateFlow: Flow<ExchangeScoreUiState> = _uiStateFlow.filterNotNull()

    /**
     * Refilled on each fetch that returns a non-empty config list. It holds at most one config of
     * type 1 and then one of type 2, in the same order as the labels in availableExchangeTypes.
     */
    private val allExchangeConfigs = mutableListOf<ExchangeConfig>() // Store all configs

    init {
        val account: String? = savedStateHandle["account"]
        val leftMoney: String? = savedStateHandle["leftMoney"]

        val initialAccount = account ?: ""
        var initialBalance = ""
        if (!Utils.isEmptyString(leftMoney ?: "")){
            initialBalance = String.format(Locale.CHINA, "余额:%.2f元", (leftMoney ?: "0").toDouble())
        } else {
            initialBalance = "余额:--元"
        }

        _uiStateFlow.value = _uiStateFlow.value.copy(
            account = initialAccount,
            balance = initialBalance
        )

        /**
         * Runs after the seeding so the saved account and balance are in the state before any
         * network result replaces them.
         */
        actionData()
    }

    /**
     * Overwrites account and balance with the server's values, formatted like the init balance. On
     * failure it only shows a toast and the old values stay.
     */
    private fun actionAccountData() {
        viewModelScope.launch {
            when (val result = httpRequest { ManagerFactory.userManager.fetchMemberInfo() }) {
                is HttpResult.Success -> {
                    val MemInfoWraper: MemInfoWraper = result.data
                    if (MemInfoWraper.isSuccess) {
                        val account: String = MemInfoWraper.getContent().account
                        val leftMoney: String = MemInfoWraper.getContent().balance
                        val formattedBalance = String.format(Locale.CHINA, "余额:%.2f元", leftMoney.toDouble())
                        _uiStateFlow.value = _uiStateFlow.value.copy(
                            account = account,
                            balance = formattedBalance
                        )
                    } else {
                        showToast("请求失败")
                    }
                }

                is HttpResult.Error -> {
                    showToast("请求失败: " + result.message)
                }
            }
        }
    }

    private fun actionData() {
        viewModelScope.launch {
            val result = httpRequest { ManagerFactory.generalManager.fetchExchangeData() }
            // Called before the result is examined, so the member refresh starts even when the
            // config fetch failed or returns early below. It launches its own coroutine and runs
            // alongside the rest of this block.
            actionAccountData()
            when (result) {
                is HttpResult.Success -> {
                    val response: ExchangeConfigResultWraper = result.data
                    if (response.isSuccess && response.content != null) {
                        // Set before the config checks, so the score still shows when there is no
                        // usable config.
                        _uiStateFlow.value = _uiStateFlow.value.copy(score = "积分：" + response.content.score)
                        if (response.content.getConfigs() != null) {
                            if (response.content.getConfigs().isEmpty()) {
                                _uiStateFlow.value = _uiStateFlow.value.copy(
                                    availableExchangeTypes = emptyList(),
                                    selectedExchangeTypeDisplay = "兑换类型：暂无兑换类型",
                                    exchangeSummary = "",
                                    showExchangeSummary = false
                                )
                                showToast("没有兑换类型，请在后台配置兑换类型后重试！")
                                return@launch
                            }
                            // Cleared before refilling so repeated refreshes after exchanges don't
                            // pile up duplicates.
                            allExchangeConfigs.clear()

                            // type 1: cash to score, type 2: score to cash
                            val cashToScoreConfig =
                                response.content.configs.find { it.type == 1L }
                            val scoreToCashConfig =
                                response.content.configs.find { it.type == 2L }

                            val displayList = mutableListOf<String>()

                            cashToScoreConfig?.let {
                                allExchangeConfigs.add(it)
                                displayList.add("\u73b0\u91d1\u5151\u6362\u79ef\u5206") // 现金兑换积分
                            }
                            scoreToCashConfig?.let {
                                allExchangeConfigs.add(it)
                                displayList.add("\u79ef\u5206\u5151\u6362\u73b0\u91d1") // 积分兑换现金
                            }

                            // Reached when every returned config has a type other than 1 or 2.
                            if (allExchangeConfigs.isEmpty()) {
                                _uiStateFlow.value = _uiStateFlow.value.copy(
                                    availableExchangeTypes = emptyList(),
                                    selectedExchangeTypeDisplay = "兑换类型：暂无兑换类型",
                                    exchangeSummary = "",
                                    showExchangeSummary = false
                                )
                                return@launch
                            }

                            // Keeps the user's choice across a refresh. If the stored id is gone,
                            // find returns null and the line below falls back to the first config.
                            // For example, if id 7 was chosen and the refresh returns only id 9,
                            // id 9 becomes the selection.
                            val initialConfig = if (_uiStateFlow.value.currentSelectedTypeId != 0L) {
                                allExchangeConfigs.find { it.id == _uiStateFlow.value.currentSelectedTypeId }
                            } else {
                                allExchangeConfigs.first()
                            }
                            initialConfig?.let { updateExchangeInfoView(it) }
                                ?: updateExchangeInfoView(allExchangeConfigs.first())

                            // Written after updateExchangeInfoView, so collectors can see the new
                            // selection text one emission before the new type list.
                            _uiStateFlow.value = _uiStateFlow.value.copy(
                                exchangeConfigs = allExchangeConfigs,
                                availableExchangeTypes = displayList
                            )

                        } else {
                            _uiStateFlow.value = _uiStateFlow.value.copy(
                                availableExchangeTypes = emptyList(),
                                selectedExchangeTypeDisplay = "兑换类型：暂无兑换类型",
                                exchangeSummary = "",
                                showExchangeSummary = false
                            )
                            showToast("获取兑换配置失败：没有可用的配置")
                        }
                    } else if (response.code == 0) {
                        showToast("获取失败: " + response.msg)
                        _code.emit((0))
                    } else {
                        showToast("获取失败: " + response.msg)
                    }
                }
                is HttpResult.Error -> {
                    showToast("获取失败: " + result.message)
                }
            }
        }
    }

    /**
     * Builds the rate text from numerator and denominator and records config.id as the selection
     * that postExchange will send. For example, type 1 with numerator 10 and denominator 100 gives
     * "(10现金可兑换100积分)".
     */
    private fun updateExchangeInfoView(config: ExchangeConfig) {
        var summaryText = ""
        var displayType = ""
        when (config.type.toInt()) {
            1 -> { // cash to score
                summaryText = "(${config.numerator}现金可兑换${config.denominator}积分)"
                displayType = "\u5151\u6362\u7c7b\u578b\uff1a\u73b0\u91d1\u5151\u6362\u79ef\u5206" // 兑换类型：现金兑换积分
            }
            2 -> { // score to cash
                summaryText = "(${config.numerator}积分可兑换${config.denominator}现金)"
                displayType = "\u5151\u6362\u7c7b\u578b\uff1a\u79ef\u5206\u5151\u6362\u73b0\u91d1" // 兑换类型：积分兑换现金
            }
            else -> {
                summaryText = ""
                displayType = "\u5151\u6362\u7c7b\u578b\uff1a\u672a\u77e5\u7c7b\u578b" // 兑换类型：未知类型
            }
        }
        // showExchangeSummary becomes true even for an unknown type, whose summary is empty.
        _uiStateFlow.value = _uiStateFlow.value.copy(
            selectedExchangeTypeDisplay = displayType,
            exchangeSummary = summaryText,
            currentSelectedTypeId = config.id, // Store the ID of the selected config
            showExchangeSummary = true
        )
    }

    /**
     * Validates the input locally before any request. Empty input and input that Utils.isNumeric
     * rejects set an error message and return without a network call.
     */
    fun postExchange(amount: String) {
        if (Utils.isEmptyString(amount)) {
            _uiStateFlow.value = _uiStateFlow.value.copy(showInputError = true, inputErrorMessage = "请输入金额或积分")
            return
        }
        if (!Utils.isNumeric(amount)) {
            _uiStateFlow.value = _uiStateFlow.value.copy(showInputError = true, inputErrorMessage = "金额须为整数")
            return
        }
        // Only the flag is reset; the last error message stays in the state.
        _uiStateFlow.value = _uiStateFlow.value.copy(showInputError = false) // Clear error

        viewModelScope.launch {
            // Read when the coroutine runs. If no config has been selected yet, 0 is sent as the
            // config id.
            val currentConfigId = _uiStateFlow.value.currentSelectedTypeId
            when (val result = httpRequest { ManagerFactory.generalManager.applyExchange(currentConfigId, amount) }) {
                is HttpResult.Success -> {
                    val response: ExchangeWraper = result.data
                    if (response.isSuccess) {
                        showToast("兑换成功")
                        // Refreshes score, configs and balance after a successful exchange; the
                        // selected config is kept by its id.
                        actionData()
                    } else if (response.code == 0) {
                        showToast("兑换失败:" + response.msg)
                        _code.emit((0))
                    } else {
                        showToast("兑换失败:" + response.msg)
                    }
                }
                is HttpResult.Error -> {
                    showToast("兑换失败:" + result.message)
                }
            }
        }
    }

    /**
     * The argument must equal one of the two labels built in actionData; any other text shows the
     * not-found toast. The list holds at most one config per type, so a match is unique.
     */
    fun onExchangeTypeSelected(selectedDisplayType: String) {
        val selectedConfig = allExchangeConfigs.find {
            (it.type == 1L && selectedDisplayType == "\u73b0\u91d1\u5151\u6362\u79ef\u5206") || // 现金兑换积分
                    (it.type == 2L && selectedDisplayType == "\u79ef\u5206\u5151\u6362\u73b0\u91d1")    // 积分兑换现金
        }
        if (selectedConfig != null) {
            updateExchangeInfoView(selectedConfig)
        } else {
            showToast("未找到匹配的兑换类型配置。")
        }
    }
}
