package fenrivik.feature.support.di

import zendesk.core.Zendesk

/**
 * Exposes the support SDK the support screen hands its entries to.
 */
interface SupportComponent {
    fun zendesk(): Zendesk
}
