/*
 * The three fixed lists split 1 to 49 between them with no number repeated (17 + 16 + 16 = 49).
 * Each call builds a new list.
 */
package com.lansanex.yiboapp.enums

/**
 * The Mark Six numbers (1-49) of each ball colour.
 */
fun getRedList(): List<Int> = listOf(1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46)

fun getBlueList(): List<Int> = listOf(3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48)

fun getGreenList(): List<Int> = listOf(5, 6, 11, 16, 17, 21, 22, 27, 28, 32, 33, 38, 39, 43, 44, 49)
