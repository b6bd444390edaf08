// Stand-in for the JPush push SDK (not served): the answer to setting a push alias or tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
