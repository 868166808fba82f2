/*
 * Integer constants that the response extension checks compare against a response's code.
 */
package com.ralvibex.app.model

object GatewayCodes {
    const val UNAUTHORIZED = 401
    const val SUCCESS = 1
    const val FAILURE = 0
}
