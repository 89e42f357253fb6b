package all.messenger.video.models

import androidx.annotation.Keep

/**
 * One news story, shown as an app row.
 */
@Keep
data class NewsItem(
    val name: String?,
    val image: String?,
    val url: String?
)
