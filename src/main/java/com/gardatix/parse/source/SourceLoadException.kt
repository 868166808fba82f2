package com.gardatix.parse.source

/** [SourceLoader] 抛出的统一异常. */
class SourceLoadException(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
