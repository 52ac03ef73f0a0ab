// Stand-in for JPush's alias/tag callback: the result status (0 = success), the alias and the tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int status, String alias, Set<String> tags);
}
