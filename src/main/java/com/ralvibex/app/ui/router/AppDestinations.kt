/*
 * Sealed base type extended by every screen destination and router command.
 */
package com.ralvibex.app.ui.router

sealed class AppDestinations
