/*
 * Declares six callbacks a host implements for betting, clearing, cart, chase-number and
 * amount-change actions.
 */
package com.lansanex.yiboapp.ui

interface V7TouzhuBottomCallBack {
    fun onBetClick()
    fun onClear()
    fun onAddToCart()
    fun onChaseNumberClick()
    fun onShoppingCart()
    fun onMoneyChange()
}
