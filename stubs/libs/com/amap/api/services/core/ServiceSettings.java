// Stand-in for the AMap search SDK (a search service, not served by any registry): the privacy
// consent that the SDK asks for before use; the stand-in sends nothing anywhere.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
