package com.mcxtzhang.indexlib.base.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 *    desc   : Activity 相关意图
 */
public interface ActivityAction {

    Context getContext();

    /**
     * Walks the ContextWrapper chain until an Activity is found; null when there is none.
     */
    default Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    default void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    /**
     * Outside an Activity the intent gets FLAG_ACTIVITY_NEW_TASK, which a non-activity context
     * needs to start one.
     */
    default void startActivity(Intent intent) {
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }
}
