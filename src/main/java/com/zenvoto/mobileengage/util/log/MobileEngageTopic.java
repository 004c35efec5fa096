/*
 * Enumerates log topics, each pairing a constant with the string tag that the LogTopic method
 * getTag returns.
 */
package com.zenvoto.mobileengage.util.log;

import com.zenvoto.core.util.log.LogTopic;

public enum MobileEngageTopic implements LogTopic {

    MOBILE_ENGAGE("ems_mobile_engage"),
    INBOX("ems_inbox"),
    IN_APP_MESSAGE("ems_in_app_message"),
    PUSH("ems_push"),
    IDLING_RESOURCE("ems_idling_resource");

    public String tag;

    MobileEngageTopic(String tag) {
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }
}
