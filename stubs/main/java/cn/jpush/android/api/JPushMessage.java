// Stand-in for the JPush push SDK (not served): the result of a tag or alias operation.
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

public class JPushMessage implements Serializable {
    private int sequence;
    private int errorCode;
    private String alias;
    private Set<String> tags;
    private String checkTag;
    private boolean tagCheckStateResult;

    public JPushMessage(int sequence, int errorCode, String alias, Set<String> tags, String checkTag,
                        boolean tagCheckStateResult) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.alias = alias;
        this.tags = tags;
        this.checkTag = checkTag;
        this.tagCheckStateResult = tagCheckStateResult;
    }

    public int getSequence() { return sequence; }

    public int getErrorCode() { return errorCode; }

    public String getAlias() { return alias; }

    public Set<String> getTags() { return tags; }

    public String getCheckTag() { return checkTag; }

    public boolean getTagCheckStateResult() { return tagCheckStateResult; }
}
