/*
 * Input with no data; one shared object serves every execute call.
 */
package fenrivik.feature.startup.gdpr.presentation

object GdprTermsUseCaseInput
