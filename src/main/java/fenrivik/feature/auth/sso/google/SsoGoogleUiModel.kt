package fenrivik.feature.auth.sso.google

/**
 * State pushed to SsoGoogleFragment through its modelConsumer.
 */
internal data class SsoGoogleUiModel(
    val errorMessage: String,
    val ssoPossible: Boolean,
    val ssoSucceeded: Boolean)
