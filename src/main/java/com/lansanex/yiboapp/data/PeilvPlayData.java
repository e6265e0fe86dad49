/*
 * One cell of a PeilvData table. figurePeilvOutPlayInfo sets number, peilv, peilvData, isCheckbox,
 * helpNumber and allDatas; the screen later sets isSelected, money and the positions. The copy
 * constructor lets a picked cell live on apart from its table. The display getters derive their
 * text from number alone.
 */
package com.lansanex.yiboapp.data;

import android.text.TextUtils;

import com.lansanex.yiboapp.entify.PeilvWebResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One bet item (cell) of an odds table: the number it bets on, its odds and the user's pick and
 * stake. peilvData is the server's odds entry for the item; a multi-select item (isCheckbox, such
 * as 连码) keeps the odds entries of every pick count in allDatas. Written in Java because Kotlin
 * callers use setPeilv/getPeilvData as well as the property forms.
 */
public class PeilvPlayData {
    private String number = "";
    private String helpNumber = "";
    private String peilv = "";
    private String itemName = "";
    /**
     * The only string field with no default, so getBao3Number returns null until it is set.
     */
    private String bao3Number;
    private float money;
    private boolean isSelected;
    private boolean isCheckbox;
    private boolean isAppendTag;
    private boolean isFilterSpecialSuffix;
    private PeilvWebResult peilvData;
    /**
     * Starts empty. For checkbox cells figurePeilvOutPlayInfo replaces it with a list that every
     * checkbox cell of the same table shares.
     */
    private List<PeilvWebResult> allDatas = new ArrayList<>();
    private int groupPosition;
    private int position;

    public PeilvPlayData() {
    }

    /** A copy, so an order keeps its pick and stake when the table is cleared. */
    public PeilvPlayData(PeilvPlayData other) {
        number = other.number;
        helpNumber = other.helpNumber;
        peilv = other.peilv;
        itemName = other.itemName;
        bao3Number = other.bao3Number;
        money = other.money;
        isSelected = other.isSelected;
        isCheckbox = other.isCheckbox;
        isAppendTag = other.isAppendTag;
        isFilterSpecialSuffix = other.isFilterSpecialSuffix;
        peilvData = other.peilvData;
        // The list itself is copied, so adding or removing entries on one cell leaves the other
        // unchanged. The PeilvWebResult entries and peilvData are the same objects in both cells,
        // and a null list stays null.
        allDatas = other.allDatas == null ? null : new ArrayList<>(other.allDatas);
        groupPosition = other.groupPosition;
        position = other.position;
    }

    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getHelpNumber() { return helpNumber; }
    public void setHelpNumber(String helpNumber) { this.helpNumber = helpNumber; }
    public String getPeilv() { return peilv; }
    public void setPeilv(String peilv) { this.peilv = peilv; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public String getBao3Number() { return bao3Number; }
    public void setBao3Number(String bao3Number) { this.bao3Number = bao3Number; }
    public float getMoney() { return money; }
    public void setMoney(float money) { this.money = money; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
    public boolean isCheckbox() { return isCheckbox; }
    public void setCheckbox(boolean checkbox) { isCheckbox = checkbox; }
    public boolean isAppendTag() { return isAppendTag; }
    public void setAppendTag(boolean appendTag) { isAppendTag = appendTag; }
    public boolean isFilterSpecialSuffix() { return isFilterSpecialSuffix; }
    public void setFilterSpecialSuffix(boolean filterSpecialSuffix) { isFilterSpecialSuffix = filterSpecialSuffix; }
    public PeilvWebResult getPeilvData() { return peilvData; }
    public void setPeilvData(PeilvWebResult peilvData) { this.peilvData = peilvData; }
    public List<PeilvWebResult> getAllDatas() { return allDatas; }
    public void setAllDatas(List<PeilvWebResult> allDatas) { this.allDatas = allDatas; }
    public int getGroupPosition() { return groupPosition; }
    public int getPosition() { return position; }

    /** Where the item sits: its group in the play's list and its index in that group. */
    public void setPositions(int groupPosition, int position) {
        this.groupPosition = groupPosition;
        this.position = position;
    }

    /** The text a cell shows for the item. */
    public String getDisplayNumber() { return number; }

    /** The text a V7 cell shows; the ball colour of 六合彩 and PC28 is looked up from it. */
    public String getDisplayNumberV7() { return number; }

    /** A 六合彩 连码 ball: the number as a two-digit ball, "1" shown as "01". */
    public String getDisplayNumberForLHCLianma() {
        // "7" gives "07". "12", non-digit text such as a zodiac name, and null come back
        // unchanged.
        return number != null && number.length() == 1 && TextUtils.isDigitsOnly(number) ? "0" + number : number;
    }

    /** Whether a 六合彩 cell shows the help number (e.g. the balls of a zodiac) under its number. */
    public boolean toShowHelpNumber() { return !TextUtils.isEmpty(helpNumber); }
}
