/*
 * Holds the help center's topics as one list, each a title with its text.
 */
package com.lansanex.yiboapp.entify

/**
 * Adds no members of its own, so it behaves as any ArrayList of topics.
 */
class HelpCenterData : ArrayList<HelpCenterDataItem>()
