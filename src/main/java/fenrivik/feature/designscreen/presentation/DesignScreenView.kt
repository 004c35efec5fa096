package fenrivik.feature.designscreen.presentation

import kotlin.random.Random

private val random = Random(System.currentTimeMillis())

private val letters = ('a'..'z').toList()
private val lettersCaps = ('A'..'Z').toList()

/**
 * Bound must be positive; the result is in 0 until bound.
 */
fun randomInt(bound: Int): Int = random.nextInt(bound)

fun randomWord(length: Int, capitalized: Boolean = false, allCaps: Boolean = false): String {
    if (length <= 0) return ""

    // Either flag capitalizes the first letter; only allCaps affects the rest.
    val first = (if (allCaps || capitalized) lettersCaps else letters).random()
    val body = List(length - 1) { (if (allCaps) lettersCaps else letters).random() }.joinToString("")

    return first.toString() + body
}

fun randomSentence(count: Int, capitalized: Boolean = false, allCaps: Boolean = false): String {
    if (count <= 0) return ""
    var left = count
    var index = 0

    return buildList {
        while (left > 0) {
            // Each length is in 1..min(8, left), so the letters add up to exactly count. For
            // example, count 5 could give lengths 3 and 2.
            val wordLength = 1 + randomInt(minOf(8, left))
            // Only the first word can be capitalized.
            val word = randomWord(wordLength, capitalized && index == 0, allCaps)

            add(word)

            index++
            left -= wordLength
        }
    }.joinToString(" ")
}
