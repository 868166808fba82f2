/*
 * Entry states: Resolving while the stored session is checked, then Main or Login.
 */
package com.ralvibex.app.ui.viewmodel

/** 进入主应用前的入口决策结果。 */
sealed class AppEntryDestination {
    data object Resolving : AppEntryDestination()
    data object Main : AppEntryDestination()
    data object Login : AppEntryDestination()
}
