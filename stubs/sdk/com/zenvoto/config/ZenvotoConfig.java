// Stand-in for the Zenvoto SDK's ZenvotoConfig (not served on Maven Central).
package com.zenvoto.config;

import android.app.Application;

public class ZenvotoConfig {

    private final Application application;
    private final int contactFieldId;
    private final String applicationCode;

    private ZenvotoConfig(Builder builder) {
        application = builder.application;
        contactFieldId = builder.contactFieldId;
        applicationCode = builder.applicationCode;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public static class Builder {
        private Application application;
        private int contactFieldId;
        private String applicationCode;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder contactFieldId(int contactFieldId) {
            this.contactFieldId = contactFieldId;
            return this;
        }

        public Builder mobileEngageApplicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
            return this;
        }

        public ZenvotoConfig build() {
            return new ZenvotoConfig(this);
        }
    }
}
