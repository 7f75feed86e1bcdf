// Stand-in for the JPush client SDK (cn.jpush.android.api.TagAliasCallback): the callback interface the app implements.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
