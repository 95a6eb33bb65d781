// Stand-in for the JPush SDK (a push service, not served by any registry): the result of setting
// tags and an alias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
