/*
 * onPlayRuleSelected passes the chosen rule's codes, names, bonus, minimum rebate, period number
 * and lottery name in a single call, together with duration and lotteryNum.
 */
package com.lansanex.yiboapp.data;

/**
 * What the betting screen tells the jiangjin (bonus) pane: a play rule was chosen, the selection
 * was cleared, or the bet was placed.
 */
public interface ChannelListener {

    void onPlayRuleSelected(String cpVersion, String czCode, String subCode, String playCode,
                            String playClassifyName, String playName, float bounds, float minRateBack,
                            String qihao, String cpName, long duration, int lotteryNum);

    void onPlayClean(boolean isRandom);

    void onPlayTouzhu();
}
