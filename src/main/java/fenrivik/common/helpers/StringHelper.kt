/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lower-case hex digits.
 */
package fenrivik.common.helpers

import java.security.MessageDigest

object StringHelper {
    fun toMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
