/*
 * Holds one rebate record for display, with every field already formatted as a string.
 */
package com.ralvibex.app.ui.viewmodel

data class MineRebateRecordUi(
    val idShort: String,
    val rebate: String,
    val orderSummary: String,
    val date: String,
)
