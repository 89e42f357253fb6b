// Stand-in for the ad SDK's native ad loader, which is not served. Its network has no ads: a load
// never fills by itself; only a test's own call hands the last loader an install ad.
package com.google.android.gms.ads;

import android.content.Context;

public class c_2 {
    public static c_2 last;
    private final com.google.android.gms.ads.formats.d_2.a_2 installListener;

    private c_2(com.google.android.gms.ads.formats.d_2.a_2 installListener) {
        this.installListener = installListener;
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        last = this;
    }

    public void deliver(com.google.android.gms.ads.formats.d_2 ad) {
        installListener.a(ad);
    }

    public static class a_2 {
        private com.google.android.gms.ads.formats.d_2.a_2 installListener;

        public a_2(Context context, String adUnitId) {
        }

        /** Asks for install ads. */
        public a_2 a(com.google.android.gms.ads.formats.d_2.a_2 listener) {
            installListener = listener;
            return this;
        }

        /** Asks for content ads, which this network never has. */
        public a_2 a(com.google.android.gms.ads.formats.e_2.a_2 listener) {
            return this;
        }

        /** Native ad options. */
        public a_2 a(com.google.android.gms.ads.formats.b_2 options) {
            return this;
        }

        public a_2 a(b_2 adListener) {
            return this;
        }

        /** Builds the loader. */
        public c_2 a() {
            return new c_2(installListener);
        }
    }
}
