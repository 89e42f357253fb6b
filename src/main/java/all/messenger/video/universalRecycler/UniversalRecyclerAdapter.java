/*
 * Keeps a list of JSON rows and an optional cap on how many of them show. Each row's "ty" picks
 * its view type, and one holder class is built and bound per type. Unit rows receive the adapter's
 * items list, and app rows receive the adapter itself.
 */
package all.messenger.video.universalRecycler;

import all.messenger.video.holders.AdViewHolder;
import all.messenger.video.holders.AppViewHolder;
import all.messenger.video.holders.ButtonViewHolder;
import all.messenger.video.holders.UnitViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bubble.shooter.games.allinone.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the rows. "ty" picks the row kind: "rv" a unit, "button" a button, "ad" an ad, anything
 * else (or none) an app.
 */
public class UniversalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must agree.
     */
    private static final int APP = 0, UNIT = 1, BUTTON = 2, AD = 3;

    private final ArrayList<JSONObject> items = new ArrayList<>();
    /**
     * Starts at -1, so every row shows until setLimit changes it.
     */
    private int limit = -1;

    public void setItems(List<JSONObject> newItems) {
        // Copies the rows into this adapter's own list before the full refresh, so later changes
        // to the caller's list do not show.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Shows at most limit rows; -1 shows all.
     */
    public void setLimit(int limit) {
        this.limit = limit;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // optString gives an empty string for a missing "ty", so such rows fall to the default
        // case and render as apps.
        switch (items.get(position).optString("ty")) {
            case "rv":
                return UNIT;
            case "button":
                return BUTTON;
            case "ad":
                return AD;
            default:
                return APP;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case UNIT:
                return new UnitViewHolder<JSONObject>(inflater.inflate(R.layout.row_unit, parent, false), items);
            case BUTTON:
                return new ButtonViewHolder(inflater.inflate(R.layout.row_button, parent, false));
            case AD:
                return new AdViewHolder(inflater.inflate(R.layout.row_ad, parent, false));
            default:
                return new AppViewHolder(inflater.inflate(R.layout.row_app, parent, false), this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JSONObject item = items.get(position);
        // Dispatch goes by holder class; onCreateViewHolder makes sure the class matches the type
        // at each position.
        if (holder instanceof UnitViewHolder) {
            ((UnitViewHolder<?>) holder).bind(item);
        } else if (holder instanceof ButtonViewHolder) {
            ((ButtonViewHolder) holder).bind(item, position);
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bind(item);
        } else {
            ((AppViewHolder) holder).bind(item, position);
        }
    }

    @Override
    public int getItemCount() {
        // Any negative limit shows all rows; otherwise the smaller count wins: a limit of 3 with 5
        // rows shows 3, a limit of 10 with 5 rows shows 5, and a limit of 0 shows none.
        return limit < 0 ? items.size() : Math.min(limit, items.size());
    }
}
