/*
 * Orders selections newest first by their creation time.
 */
@file:JvmName("UtilsKt")

package fenrivik.feature.auth.emails.utils

import fenrivik.feature.auth.emails.selections.EmailSelection

fun List<EmailSelection>.sortedByCreated() = this.sortedByDescending { it.created }
