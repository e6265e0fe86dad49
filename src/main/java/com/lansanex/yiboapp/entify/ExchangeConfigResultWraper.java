/*
 * Extends ContentWrapper with a nested Content that has only getters. configs stays null when
 * absent, while score stays 0.
 */
package com.lansanex.yiboapp.entify;

import java.util.List;

/**
 * The member's score and the exchange rates on offer. Written in Java because Kotlin callers also
 * use the getter forms of the content.
 */
public class ExchangeConfigResultWraper extends ContentWrapper<ExchangeConfigResultWraper.Content> {

    /**
     * Being static, it can be created without an outer instance.
     */
    public static class Content {
        private double score;
        private List<ExchangeConfig> configs;

        public double getScore() { return score; }
        public List<ExchangeConfig> getConfigs() { return configs; }
    }
}
