/*
 * Lists tabs, each with a name, a news flag and optional data, API URL and response key.
 */
package all.messenger.video.models

import androidx.annotation.Keep

@Keep
data class TabConfig(
    val data: List<Tab>
) {
    @Keep
    data class Tab(
        val name: String,
        val data: String?,
        val is_news: Boolean,
        val api_url: String?,
        val response_key: String?
    )
}
