/*
 * Holds one lobby game as read from the server, or one built from a hot entry by the second
 * constructor. Most fields are read-only through getters; only code, czCode, newCzCode, name,
 * moduleCode, ago and select have setters. equals and hashCode use moduleCode, code, czCode and
 * name alone. Two entries for the same game in the same module therefore count as one even when
 * their other fields, select included, differ.
 */
package com.lansanex.yiboapp.data;

import com.lansanex.yiboapp.entify.LotteryHot;
import com.lansanex.yiboapp.entify.PlayItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A game of the lobby as the server sends it (all games, or one lottery with its plays in rules).
 * moduleCode: 0 sport, 1 live, 2 e-game, 3 lottery, 4 chess, 5 red packet, 6 e-sport, 7 fishing,
 * 10 hot. Written in Java because Kotlin callers use both getter and property forms
 * (isDpLottery()), and Java callers use getX/setSelect.
 */
public class LotteryData {
    private String code = "";
    private String czCode = "";
    private String newCzCode = "";
    private String name = "";
    private int moduleCode;
    private String groupCode = "";
    private String imgUrl = "";
    private String dynamicIcon = "";
    private String pinLv = "";
    private String forwardUrl = "";
    private String forwardAction = "";
    private int isListGame;
    private int ballonNums;
    private boolean isDpLottery;
    private int ago;
    private long duration;
    /**
     * Starts empty. getRules returns this list itself, so a caller that adds plays to it changes
     * this object.
     */
    private List<PlayItem> rules = new ArrayList<>();
    private boolean select;

    public LotteryData() {
    }

    /**
     * A hot entry that matches no game of the list: shown in the hot module (10) with its icon, and
     * opened through its link.
     */
    public LotteryData(LotteryHot hot) {
        // Both code and czCode take the hot entry's code. Icon and link are null-checked so their
        // fields stay non-null; name is copied as given.
        code = hot.getCode();
        czCode = hot.getCode();
        name = hot.getName();
        imgUrl = hot.getIcon() == null ? "" : hot.getIcon();
        forwardUrl = hot.getLink() == null ? "" : hot.getLink();
        moduleCode = 10;
    }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getCzCode() { return czCode; }
    public void setCzCode(String czCode) { this.czCode = czCode; }
    public String getNewCzCode() { return newCzCode; }
    public void setNewCzCode(String newCzCode) { this.newCzCode = newCzCode; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getModuleCode() { return moduleCode; }
    public void setModuleCode(int moduleCode) { this.moduleCode = moduleCode; }
    public String getGroupCode() { return groupCode; }
    public String getImgUrl() { return imgUrl; }
    public String getDynamicIcon() { return dynamicIcon; }
    public String getPinLv() { return pinLv; }
    public String getForwardUrl() { return forwardUrl; }
    public String getForwardAction() { return forwardAction; }
    public int getIsListGame() { return isListGame; }
    public int getBallonNums() { return ballonNums; }
    public boolean isDpLottery() { return isDpLottery; }
    public int getAgo() { return ago; }
    public void setAgo(int ago) { this.ago = ago; }
    public long getDuration() { return duration; }
    public List<PlayItem> getRules() { return rules; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof, not a class check: an instance of a subclass equals a LotteryData with the
        // same four fields.
        if (!(o instanceof LotteryData)) return false;
        LotteryData that = (LotteryData) o;
        return moduleCode == that.moduleCode && Objects.equals(code, that.code)
                && Objects.equals(czCode, that.czCode) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects share a hash. Changing code,
        // czCode, name or moduleCode through a setter while the object is in a hash set, or is a
        // map key, leaves it filed under its old hash.
        return Objects.hash(code, czCode, name, moduleCode);
    }
}
