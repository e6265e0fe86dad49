/*
 * Holds a list of Aactivebean entries. Each entry has read-only id, title, img and overTime, and
 * one mutable flag, checke, that callers toggle through setChecke. getActive returns null when
 * nothing has set the list.
 */
package com.lansanex.yiboapp.entify;

import java.util.List;

/**
 * The activities a member can apply for. Written in Java because Kotlin callers also use
 * getActive().
 */
public class ActiveStationData {
    private List<Aactivebean> active;

    public List<Aactivebean> getActive() { return active; }

    public static class Aactivebean {
        private int id;
        private String title;
        private String img;
        private long overTime;
        private boolean checke;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getImg() { return img; }
        public long getOverTime() { return overTime; }
        public boolean isChecke() { return checke; }
        public void setChecke(boolean checke) { this.checke = checke; }
    }
}
