/*
 * Result of a successful terms update: the mapped user info.
 */
package fenrivik.feature.startup.gdpr.presentation

import fenrivik.model.OrderUserInfo

class GdprTermsUseCaseOutput(
    val orderUserInfo: OrderUserInfo,
)
