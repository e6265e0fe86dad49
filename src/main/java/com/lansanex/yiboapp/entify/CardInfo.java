/*
 * Like Card, it has only getters and is filled through its private fields. When a key is absent,
 * rate, minDraw and maxDraw stay 0, so an absent maxDraw reads as no cap.
 */
package com.lansanex.yiboapp.entify;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of withdrawal account (typeNumber 1 is bank card) with its limits, rate and the
 * member's accounts of that kind. A maxDraw of 0 means no cap.
 */
public class CardInfo {
    private String typeName;
    private int typeNumber;
    private int drawRecordType;
    private double rate;
    private double minDraw;
    private double maxDraw;
    /**
     * Starts as an empty list, so getCardList() returns an empty list, not null, when the key is
     * absent.
     */
    private List<Card> cardList = new ArrayList<>();

    public String getTypeName() { return typeName; }
    public int getTypeNumber() { return typeNumber; }
    public int getDrawRecordType() { return drawRecordType; }
    public double getRate() { return rate; }
    public double getMinDraw() { return minDraw; }
    public double getMaxDraw() { return maxDraw; }
    public List<Card> getCardList() { return cardList; }
}
