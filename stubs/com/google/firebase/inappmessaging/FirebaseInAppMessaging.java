// Stand-in for Firebase In-App Messaging, which is not served: it shows no messages, so there is
// nothing to suppress.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * The flag is not kept.
     */
    public void setMessagesSuppressed(boolean suppressed) {
    }
}
