/*
 * Maps each currency unit to its label, mode code and multiplier, and both lookups fall back to
 * YUAN when nothing matches.
 */
package com.lansanex.yiboapp.ui

enum class CentsType(val text: String, val mode: Int, val amount: Double) {
    CENT("分", 111, 0.01),
    DIME("角", 110, 0.1),
    YUAN("元", 100, 1.0);

    companion object {
        fun getCentsType(mode: Int): CentsType {
            return values().firstOrNull { it.mode == mode } ?: YUAN
        }

        fun getCentsType(text: String): CentsType {
            return values().firstOrNull { it.text == text } ?: YUAN
        }
    }
}
