package fenrivik.tracking

enum class TrackerPlatform {
    ADJUST,
    ZENVOTO,
    FIREBASE,
    SNOWPLOW;

    companion object {
        /**
         * Built from values(), so a new platform joins ALL with no edit here.
         */
        val ALL = values()
        /**
         * ZENVOTO is left out. Events list it only when they name it explicitly.
         */
        val DEFAULT_TRACKERS = arrayOf(ADJUST, FIREBASE, SNOWPLOW)
        val ONLY_ZENVOTO = arrayOf(ZENVOTO)
        val ONLY_SNOWPLOW = arrayOf(SNOWPLOW)
    }
}
