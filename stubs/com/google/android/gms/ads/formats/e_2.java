// Stand-in for the ad SDK's native content ad, which is not served. The stand-in network never has one.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.formats.a_2.b_2;

import java.util.List;

public abstract class e_2 {
    /** Headline. */
    public abstract CharSequence e();

    /** Body. */
    public abstract CharSequence c();

    /** Call to action. */
    public abstract CharSequence d();

    /** Advertiser. */
    public abstract CharSequence b();

    /** Images. */
    public abstract List<b_2> f();

    /** Logo, or null. */
    public abstract b_2 g();

    public interface a_2 {
        /** A content ad arrived. */
        void a(e_2 ad);
    }
}
