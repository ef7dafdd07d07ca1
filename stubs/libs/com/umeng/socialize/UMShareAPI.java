/* Stand-in for the Umeng analytics and share SDK (com.umeng, not served by Maven Central); sends nothing anywhere. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Entry of the share SDK; shares here finish at once, so no activity result is waited for. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Results of platform activities; none is pending here, so there is nothing to match. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
