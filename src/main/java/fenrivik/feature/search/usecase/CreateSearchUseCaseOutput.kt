/*
 * Ids returned for a created search; only the outbound id is required.
 */
package fenrivik.feature.search.usecase

data class CreateSearchUseCaseOutput(
        val outboundSearchId: String,
        val inboundSearchId: String?,
        val searchRequestId: String?)
