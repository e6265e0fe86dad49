/*
 * Callback pair: clear a view, or report a count and a money amount.
 */
package com.lansanex.yiboapp.data;

public interface UpdateListener {

    void onClearView();

    void onBottomUpdate(int count, double money);
}
