/*
 * Holds a coupon list screen's state in one StateFlow and changes it only through copy-based
 * updates. Loading fetches the full coupon record, keeps it in allCoupons and derives
 * currentCoupons by filtering on the selected tab's status code. Tab switches and deletions re-run
 * that same filter over the cached list. Delete and use work in two steps: a click only stores the
 * coupon in a dialog field, the confirm method sends the request, and the clear methods reset the
 * field to null. A successful use reloads everything from the server, while a successful delete
 * removes the item locally.
 */
package com.lansanex.yiboapp.mvvm.function.coupon

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.entify.CouponBean
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CouponViewModel : BaseViewModel() {
    data class CouponUiState(
        val selectedTab: CouponTabType = CouponTabType.NO_USE,
        val allCoupons: List<CouponBean.ListBean> = emptyList(), // 存储所有优惠券
        val currentCoupons: List<CouponBean.ListBean> = emptyList(), // 当前 Tab 显示的优惠券
        val showDeleteConfirmDialog: CouponBean.ListBean? = null,
        val showUseConfirmDialog: CouponBean.ListBean? = null

    )
    private val _uiStateFlow = MutableStateFlow(CouponUiState())
    val uiStateFlow: Flow<CouponUiState> = _uiStateFlow.filterNotNull()

    init {
        /**
         * Loading starts as soon as the view model is created, so collectors first see the default
         * state with empty lists.
         */
        fetchCouponData()
    }

    fun fetchCouponData() {
        viewModelScope.launch {
            when(val result = httpRequest {
                ManagerFactory.recordManager.fetchCouponRecord()
            }) {
                is HttpResult.Success ->{
                    if(result.data.isSuccess){
                        // A null content or list gets the same failure toast as an unsuccessful
                        // response, and the existing state is left untouched.
                        result.data.content?.list?.let { couponList ->
                            _uiStateFlow.update {
                                // The filter reads the tab from the same snapshot being updated,
                                // so a tab switch made while the request was running is still
                                // respected.
                                it.copy(
                                    allCoupons = couponList,
                                    currentCoupons = filterCoupons(couponList, it.selectedTab)
                                )
                            }
                        } ?: run {
                            showToast("获取失败: ${result.data.msg}")
                        }
                    }
                    else{
                        showToast("获取失败: ${result.data.msg}")
                    }
                }

                is HttpResult.Error -> {
                    showToast("获取失败: ${result.message}")
                }
            }
        }
    }

    private fun filterCoupons(
        allCoupons: List<CouponBean.ListBean>,
        tab: CouponTabType
    ): List<CouponBean.ListBean> {
        // Status 1 goes to the unused tab and 2 to the used tab, and any other value falls into
        // the expired tab. For example, statuses [1, 2, 3, 1] give two, one and one coupons.
        return allCoupons.filter { bean ->
            when (tab) {
                CouponTabType.NO_USE -> bean.status == 1
                CouponTabType.ALREADY_USE -> bean.status == 2
                CouponTabType.OUT_OF_DATE -> bean.status != 1 && bean.status != 2
            }
        }
    }


    // 选择不同的Tab
    fun selectTab(tab: CouponTabType) {
        // This only re-filters the cached allCoupons and makes no request.
        _uiStateFlow.update { currentState ->
            currentState.copy(
                selectedTab = tab,
                currentCoupons = filterCoupons(currentState.allCoupons, tab)
            )
        }
    }

    // 删除优惠券
    fun onDeleteClick(item: CouponBean.ListBean) {
        // Nothing is deleted here; the coupon is stored only so the confirm dialog knows which
        // item it is for.
        _uiStateFlow.update { currentState ->
            currentState.copy(showDeleteConfirmDialog = item)
        }
    }

    fun confirmDelete(item: CouponBean.ListBean) {
        viewModelScope.launch {
            when (val result = httpRequest {
                ManagerFactory.generalManager.deleteCoupon(item.id)
            }) {
                is HttpResult.Success -> {
                    if (result.data.isSuccess) {
                        // remove drops the first element equal to item, and if none matches the
                        // list stays the same.
                        val newList = _uiStateFlow.value.allCoupons.toMutableList().apply {
                            remove(item)
                        }

                        _uiStateFlow.update { currentState ->
                            currentState.copy(
                                allCoupons = newList,
                                currentCoupons = filterCoupons(newList, currentState.selectedTab)
                            )
                        }
                        showToast("删除成功")
                    }
                }

                is HttpResult.Error -> {
                    showToast("删除失败: ${result.message}")
                }
            }
        }
    }




    // 使用优惠券
    fun onUseClick(item: CouponBean.ListBean) {
        _uiStateFlow.update { currentState ->
            currentState.copy(showUseConfirmDialog = item)
        }
    }
    fun confirmUse(item: CouponBean.ListBean) {
        viewModelScope.launch {
            // The id and cid are sent as strings under these two keys.
            val map = mapOf(
                "id" to item.id.toString(),
                "cid" to item.cid.toString(),

                )
            when (val result = httpRequest {
                ManagerFactory.generalManager.useCoupon((map))
            }) {
                is HttpResult.Success -> {
                    if (result.data.isSuccess) {
                        showToast("使用成功")
                        // Instead of editing the list locally, this refetches all coupons so the
                        // new status comes from the server.
                        fetchCouponData()
                    }
                    else{
                        showToast("使用失败: ")
                    }
                }

                else -> {
                    showToast("使用失败: ")
                }
            }
        }
    }
    fun clearDeleteDialog() {
        // Setting the field back to null is what tells collectors the delete dialog should be
        // gone.
        _uiStateFlow.update { it.copy(showDeleteConfirmDialog = null) }
    }

    fun clearUseDialog() {
        _uiStateFlow.update { it.copy(showUseConfirmDialog = null) }
    }


    // Tab 类型
    enum class CouponTabType {
        /**
         * Each constant matches one status rule in filterCoupons.
         */
        NO_USE, ALREADY_USE, OUT_OF_DATE
    }
}
