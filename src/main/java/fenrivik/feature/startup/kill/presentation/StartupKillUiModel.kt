/*
 * Screen text and skip flag the presenter reads from remote configuration.
 */
package fenrivik.feature.startup.kill.presentation

data class StartupKillUiModel(

        val textTitle: String,

        val textMessage: String,

        val textCta: String,

        val isSkippable: Boolean

)
