// Stand-in for the ihsanbal LoggingInterceptor's Level (not served on Maven Central).
package com.ihsanbal.logging

enum class Level { NONE, BASIC, HEADERS, BODY }
