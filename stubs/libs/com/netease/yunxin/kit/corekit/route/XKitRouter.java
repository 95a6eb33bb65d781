// Stand-in for the NetEase XKit router (com.netease.yunxin, an IM kit, not served by any
// registry): a table from route path to Activity class. navigate() starts the Activity registered
// for the path, with the params as Intent extras.
package com.netease.yunxin.kit.corekit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XKitRouter {
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    public static void registerRouter(String path, Class<?> target) {
        ROUTES.put(path, target);
    }

    public static Navigator withKey(String path) {
        return new Navigator(path);
    }

    public static class Navigator {
        private final String path;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private Context context;

        Navigator(String path) {
            this.path = path;
        }

        public Navigator withParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Navigator withContext(Context context) {
            this.context = context;
            return this;
        }

        /** false when nothing is registered for the path or no context was given. */
        public boolean navigate() {
            Class<?> target = ROUTES.get(path);
            if (target == null || context == null) {
                Log.e("XKitRouter", "no route for " + path);
                return false;
            }
            Intent intent = new Intent(context, target);
            Bundle extras = new Bundle();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                Object value = param.getValue();
                if (value instanceof Boolean) {
                    extras.putBoolean(param.getKey(), (Boolean) value);
                } else if (value instanceof Integer) {
                    extras.putInt(param.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    extras.putLong(param.getKey(), (Long) value);
                } else if (value instanceof String) {
                    extras.putString(param.getKey(), (String) value);
                } else if (value instanceof Parcelable) {
                    extras.putParcelable(param.getKey(), (Parcelable) value);
                } else if (value instanceof Serializable) {
                    extras.putSerializable(param.getKey(), (Serializable) value);
                }
            }
            intent.putExtras(extras);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
    }
}
