package com.zallalin.f.fake.messenger.util;

import android.content.Context;

/**
 * Session of the app's user. The call screen only creates it.
 */
public class SessionManager {
    Context context;

    public SessionManager(Context context) {
        this.context = context;
    }
}
