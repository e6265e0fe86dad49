/*
 * Display modes for a charge row: editable input, read-only text, clickable text.
 */
package com.lansanex.yiboapp.views

enum class ChargeEntryType {
    INPUT,
    TEXT,
    CLICKABLE_TEXT,
}
