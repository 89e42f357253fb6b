/*
 * Gson model of one app entry: a name, a url and two boolean flags.
 */
package all.messenger.video.models

import androidx.annotation.Keep

@Keep
data class AppResponse(
    val name: String?,
    val url: String?,
    val isAdd: Boolean,
    val isGame: Boolean
)
