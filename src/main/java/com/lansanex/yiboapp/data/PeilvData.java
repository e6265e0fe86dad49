/*
 * The table type that LotteryAlgorithm.figurePeilvOutPlayInfo fills: it makes one per tag, sets
 * tagName and adds PeilvPlayData cells to the list getSubData returns. isAppendTag,
 * isAppendTagToTail and postTagName are only stored here. betItemsVisible starts true, so a group
 * shows its items until it is set false.
 */
package com.lansanex.yiboapp.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One group (table) of an odds-mode play: its title and the bet items in it. tagName is the group
 * title; postTagName, when set, is the name the group's items carry in an order. Written in Java
 * because Kotlin callers use getSubData() as well as the property forms.
 */
public class PeilvData {
    private String tagName = "";
    private String postTagName = "";
    private boolean isAppendTag;
    private boolean isAppendTagToTail;
    private boolean betItemsVisible = true;
    private List<PeilvPlayData> subData = new ArrayList<>();

    public String getTagName() { return tagName; }
    public void setTagName(String tagName) { this.tagName = tagName; }
    public String getPostTagName() { return postTagName; }
    public void setPostTagName(String postTagName) { this.postTagName = postTagName; }
    public boolean isAppendTag() { return isAppendTag; }
    public void setAppendTag(boolean appendTag) { isAppendTag = appendTag; }
    public boolean isAppendTagToTail() { return isAppendTagToTail; }
    public void setAppendTagToTail(boolean appendTagToTail) { isAppendTagToTail = appendTagToTail; }
    /** Whether a folding group shows its items (V7 三字 plays); read as either name. */
    public boolean getBetItemsVisible() { return betItemsVisible; }
    public boolean isBetItemsVisible() { return betItemsVisible; }
    public void setBetItemsVisible(boolean betItemsVisible) { this.betItemsVisible = betItemsVisible; }
    /**
     * Returns the live list, not a copy; adding to it changes this table. setSubData swaps in the
     * caller's list as given.
     */
    public List<PeilvPlayData> getSubData() { return subData; }
    public void setSubData(List<PeilvPlayData> subData) { this.subData = subData; }
}
