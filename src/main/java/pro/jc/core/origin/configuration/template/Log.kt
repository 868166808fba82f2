/*
 * Gson's SerializedName annotation maps the logLevel property to the serialized key loglevel, so
 * the JSON key differs in case.
 */
package pro.jc.core.origin.configuration.template

import com.google.gson.annotations.SerializedName

data class Log(
    @SerializedName("loglevel")
    val logLevel: String? = null
)
