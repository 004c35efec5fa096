package fenrivik.repository.debugmanager

/**
 * The API endpoint that the debug settings make active. Payment methods are served under the
 * same base URL.
 */
class ApiConfigProvider(private val debugConfigManager: DebugConfigManager) {

    val apiConfig: ApiEndpointConfig
        get() = debugConfigManager.debugConfig.activeUrl.let { ApiEndpointConfig(it, it, null, "") }
}

data class ApiEndpointConfig(
    val baseUrl: String,
    val paymentMethodsBaseUrl: String,
    val authKey: String?,
    val apiKey: String
)
