package fenrivik.components.common.datetext

/**
 * Fields stay null when the text has too few digit groups, or when the index asked for is beyond
 * the groups found.
 */
data class ParsedDate(val day: Int?,
                      val month: Int?,
                      val year: Int?) {
    companion object {
        private val regex = Regex("\\d+")
        fun parse(text: String,
                           dayIndex: Int = 0,
                           monthIndex: Int = 1,
                           yearIndex: Int = 2): ParsedDate {
            // Each run of digits is one group, so "12.03.2024" gives day 12, month 3, year 2024. A
            // run too long for Int leaves that field null.
            val values = regex.findAll(text).map { it.groupValues[0] }.toList()

            val day = values.getOrNull(dayIndex)?.toIntOrNull()
            val month = values.getOrNull(monthIndex)?.toIntOrNull()
            val year = values.getOrNull(yearIndex)?.toIntOrNull()

            return ParsedDate(day, month, year)
        }
    }

}
