/*
 * Holds HTTP settings in the MmkvStore with mmap id "http"; dynamicDomain's default comes from a
 * system property.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.storage.MmkvStore

object HttpConfig : MmkvStore() {
    override val mmapId: String
        get() = "http"
    var dynamicDomain by stringField(System.getProperty("ralvibex.http.root", "http://203.0.113.10:8020"))

    var dynamicDomainRequestTime by long(0L)
}
