/*
 * Gson model of a news response whose "blocks" each become a NewsItem.
 */
package all.messenger.video.models

import androidx.annotation.Keep

@Keep
data class NewsApiResponse(
    val blocks: List<NewsItem>
)
