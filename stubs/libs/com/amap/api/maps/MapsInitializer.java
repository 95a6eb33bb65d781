// Stand-in for the AMap map SDK (a map service, not served by any registry): the privacy consent
// that the SDK asks for before use; the stand-in sends nothing anywhere.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
