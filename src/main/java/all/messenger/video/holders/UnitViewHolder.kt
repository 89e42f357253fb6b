/*
 * Binds one JSON-described section into a nested list. It picks the inner list's layout from
 * "type" and "spanCount", caps its items with "limit" and a show-more link, fills it from "data",
 * and shows an optional header. The unit's "tag" is stored on itemView, so binding the same unit
 * again returns early. A tap on the show-more text goes to the nested listener, which opens
 * RecyclerActivity with the whole unit, handles a deep link, or opens a web link. bind relies on
 * the inner list already having a UniversalRecyclerAdapter.
 */
package all.messenger.video.holders

import all.messenger.video.DeepLinkHandler
import all.messenger.video.RecyclerActivity
import all.messenger.video.universalRecycler.UniversalRecyclerAdapter
import all.messenger.video.universalRecycler.UniversalRecyclerView
import all.messenger.video.util.ActivitySwitchHelper
import all.messenger.video.util.StringUtils
import all.messenger.video.util.WindowStyler
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bubble.shooter.games.allinone.R
import org.json.JSONObject

class UnitViewHolder<T>(view : View, arrayList: ArrayList<JSONObject>) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up once when the holder is created and reused by every bind, so its layout manager
     * and items are replaced on each bind.
     */
    private var recyclerView = itemView.findViewById<UniversalRecyclerView>(R.id.unit_rv)

    fun bind(jsonObject: JSONObject) {
        // Skip rebinding when this holder already shows the same unit
        if (itemView.tag != null && itemView.tag == jsonObject.optString("tag", null)) return
        // -1 marks a missing spanCount; only the "g" branch checks for it, while "s" and unknown
        // types pass the value through as is.
        val spanCount = jsonObject.optInt("spanCount", -1)
        // A missing type defaults to "v", a one-column vertical grid.
        val type = jsonObject.optString("type", "v")
        when(type) {
            "h" -> {
                recyclerView.layoutManager =
                    LinearLayoutManager(ActivitySwitchHelper.context, LinearLayoutManager.HORIZONTAL, false)
            }
            "v" -> {
                recyclerView.layoutManager =
                    GridLayoutManager(ActivitySwitchHelper.context, 1)
            }
            "s" -> {
                recyclerView.layoutManager =
                    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
                // Only this branch sets fixed size, and no other branch resets it when the holder
                // is later bound with another type.
                recyclerView.setHasFixedSize(true)
            }
            "gh" -> {
                // Two rows that scroll sideways, since a horizontal GridLayoutManager counts its
                // span as rows.
                recyclerView.layoutManager =
                    GridLayoutManager(ActivitySwitchHelper.context, 2, OrientationHelper.HORIZONTAL, false)
            }
            "g" -> {
                // For example, spanCount 3 gives three columns and a missing spanCount gives four.
                if (spanCount != -1) recyclerView.layoutManager =
                    GridLayoutManager(ActivitySwitchHelper.context, spanCount) else recyclerView.layoutManager =
                    GridLayoutManager(ActivitySwitchHelper.context, 4)
            }
            else -> {
                recyclerView.layoutManager =
                    GridLayoutManager(ActivitySwitchHelper.context, spanCount)
            }
        }
        val limit = jsonObject.optInt("limit", -1)
        val showAllLink = jsonObject.optString("showAllLink", null)
        val showAllDeepLink = jsonObject.optString("showAllDeepLink", null)
        val showAll = itemView.findViewById<TextView>(R.id.view_all)
        // With limit 6, 6 goes to setLimit and the link shows showMoreText or "Show More"; with
        // limit 0 or missing, -1 goes to setLimit and the link is hidden. The cast needs a
        // UniversalRecyclerAdapter already attached to the inner list, or it throws.
        if (limit > 0) {
            (recyclerView.getAdapter() as UniversalRecyclerAdapter).setLimit(limit)
            showAll.visibility = View.VISIBLE
            showAll.text = jsonObject.optString("showMoreText", "Show More")
        } else {
            (recyclerView.getAdapter() as UniversalRecyclerAdapter).setLimit(-1)
            showAll.visibility = View.GONE
        }
        // The early return at the top of bind compares the next unit's tag against this stored
        // value.
        itemView.tag = jsonObject.optString("tag")
        val array = jsonObject.optJSONArray("data")
        val jsonObjects = StringUtils.toJsonObjectList(array)
        // The unit's data array, converted to a list, replaces the inner list's items on each
        // bind.
        recyclerView.setItems(jsonObjects)
        // A new listener is attached on every bind, even when the link is hidden, so it always
        // carries the current unit's links and JSON.
        showAll.setOnClickListener(UnitClickListener(showAllLink, showAllDeepLink, jsonObject))
        val t = itemView.findViewById<TextView>(R.id.header_rv)
        val header = jsonObject.optString("header", null)
        // The header shows only when the unit has a header key; otherwise it is hidden so a
        // recycled holder drops the previous unit's title.
        if (header != null) {
            t.text = header
            t.visibility = View.VISIBLE
        } else {
            t.visibility = View.GONE
        }
    }

    /**
     * Picks the show-all target by priority: with neither link set, the whole unit goes to
     * RecyclerActivity, and a deep link wins over a web link when both are set.
     */
    class UnitClickListener(
        private val showAllLink: String?,
        private val showAllDeepLink: String?,
        private val jsonObject: JSONObject
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            ActivitySwitchHelper.logEvent("show_all", "Clicked")
            if (StringUtils.isEmpty(showAllLink) && StringUtils.isEmpty(showAllDeepLink)) {
                val i = Intent(ActivitySwitchHelper.context, RecyclerActivity::class.java)
                // The unit travels as its JSON text, because Intent extras cannot carry a
                // JSONObject.
                i.putExtra("data", jsonObject.toString())
                ActivitySwitchHelper.context.startActivity(i)
            } else if (StringUtils.isNotEmpty(showAllDeepLink)) {
                DeepLinkHandler.handle(showAllDeepLink)
            } else {
                WindowStyler.openUrl(showAllLink)
            }
        }

    }
}
