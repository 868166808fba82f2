package com.ralvibex.app.ui.snackbar

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * App-wide snackbar messages. show() never suspends; messages sent before AppContent collects
 * are kept in the buffer (the oldest is dropped when it is full).
 */
class SnackBarBus {

    private val channel = Channel<String>(Channel.BUFFERED, BufferOverflow.DROP_OLDEST)

    val messages: Flow<String> = channel.receiveAsFlow()

    fun show(message: String) {
        channel.trySend(message)
    }
}
