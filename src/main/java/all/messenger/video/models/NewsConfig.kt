/*
 * Gson model of the config's "news" section, read by ConfigRepository.getNewsConfig.
 */
package all.messenger.video.models

import androidx.annotation.Keep

@Keep
data class NewsConfig(
    val news_headline: String?,
    val limit: Int,
    val show_more_text: String?,
    val custom_url: String?
)
