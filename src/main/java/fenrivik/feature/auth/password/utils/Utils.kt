/*
 * Orders selections newest first by creation time; the receiver is left unchanged.
 */
package fenrivik.feature.auth.password.utils

import fenrivik.feature.auth.password.selections.PasswordSelection

fun List<PasswordSelection>.sortedByCreated() = sortedByDescending { it.created }
