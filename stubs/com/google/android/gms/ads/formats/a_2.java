// Stand-in for the ad SDK's native ad image, which is not served.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class a_2 {
    public static class b_2 {
        private final Drawable drawable;

        public b_2(Drawable drawable) {
            this.drawable = drawable;
        }

        /** The image's drawable. */
        public Drawable a() {
            return drawable;
        }
    }
}
