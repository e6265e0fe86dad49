/*
 * The fields have only getters, so nothing in the app can change a card once it is parsed. A JSON
 * key that is absent leaves its string null and its number zero, so callers must check the strings
 * for null.
 */
package com.lansanex.yiboapp.entify;

/**
 * A withdrawal account bound to the member (bank card when type is 1, else a wallet address).
 * Written in Java because Kotlin callers use both the getter and the property forms.
 */
public class Card {
    private long id;
    private int type;
    private String cardNo;
    private String bankName;
    private String bankAddress;
    private String realName;

    public long getId() { return id; }
    public int getType() { return type; }
    public String getCardNo() { return cardNo; }
    public String getBankName() { return bankName; }
    public String getBankAddress() { return bankAddress; }
    public String getRealName() { return realName; }
}
