package com.galnovik.urban.environmental.protection.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Part of the host, not of the app: Robolectric's own Activity shadow ends the back key by marking the activity
 * finished, so an activity's own finish() (e.g. one that sets its result there) never runs. On a device the back key
 * ends in the activity's finish(); this shadow in its place does the same. Registered in robolectric.properties.
 */
@Implements(Activity.class)
public class ShadowBackActivity extends ShadowActivity {

    @Implementation
    @Override
    protected void onBackPressed() {
        realActivity.finish();
    }
}
