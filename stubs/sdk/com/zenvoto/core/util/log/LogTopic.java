// Stand-in for the Zenvoto SDK's LogTopic (not served on Maven Central).
package com.zenvoto.core.util.log;

public interface LogTopic {
    String getTag();
}
