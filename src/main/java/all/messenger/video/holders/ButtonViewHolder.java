/*
 * Binds a button row from JSON: it sets the text and an optional size, and stores "tag". A tap on
 * the row picks an action by checking the tag in a fixed order. "custom" opens a URL, "contact"
 * sends mail if "mail" is present and then opens contacts, and "share" shares the app. A tag
 * containing none of these does nothing.
 */
package all.messenger.video.holders;

import all.messenger.video.util.ActivitySwitchHelper;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.bubble.shooter.games.allinone.R;

import org.json.JSONObject;

public class ButtonViewHolder extends RecyclerView.ViewHolder {
    View rootView;
    Button button;
    String tag;

    public ButtonViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.button = view.findViewById(R.id.unit_button);

    }

    /**
     * A missing or zero "text_size" keeps the layout's size; other values go to setTextSize, which
     * reads them as scaled pixels.
     */
    public void bind( JSONObject jsonObject, int colorCode){
       this.tag = jsonObject.optString("tag","");
        String message = jsonObject.optString("message",null);
        button.setText(jsonObject.optString("text"));

        if(jsonObject.optInt("text_size")!=0){
            button.setTextSize(jsonObject.optInt("text_size"));
        }


        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Substring checks in order, so a tag like "custom_contact" takes the custom
                // branch only.
                if (ButtonViewHolder.this.tag.contains("custom")) {
                    ActivitySwitchHelper.openCustomUrl(jsonObject.optString("url"), jsonObject.optString("name") );
                } else {
                    if (ButtonViewHolder.this.tag.contains("contact")) {
                        if (jsonObject.has("mail")) {
                            ActivitySwitchHelper.sendMail(jsonObject.optString("mail"));
                        }
                        ActivitySwitchHelper.openContact();

                    }else if(ButtonViewHolder.this.tag.contains("share")){
                        ActivitySwitchHelper.share(ActivitySwitchHelper.context);
                    }

                }
            }
        });
    }
}
