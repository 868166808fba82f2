/*
 * Decides once, when the view model is created, whether the app opens on the main screen or on
 * login. It calls the repository's storage sync off the main thread and maps its result onto
 * AppEntryDestination. Observers of destination see Resolving until that call returns, then
 * exactly one of Main or Login.
 */
package com.ralvibex.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvibex.app.repository.UserRepository
import com.ralvibex.app.repository.UserSessionDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppEntryViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    private val _destination = MutableStateFlow<AppEntryDestination>(AppEntryDestination.Resolving)
    val destination: StateFlow<AppEntryDestination> = _destination.asStateFlow()

    init {
        viewModelScope.launch {
            // The sync runs on the Default dispatcher, and only the mapped result is assigned back
            // in viewModelScope.
            _destination.value = withContext(Dispatchers.Default) {
                when (userRepository.syncRuntimeFromStorage()) {
                    UserSessionDestination.Main -> AppEntryDestination.Main
                    UserSessionDestination.Login -> AppEntryDestination.Login
                }
            }
        }
    }
}
