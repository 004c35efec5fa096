/*
 * User actions on the kill-switch screen: call to action or skip.
 */
package fenrivik.feature.startup.kill.presentation

sealed class StartupKillUiEvent {

    object CallToAction : StartupKillUiEvent()

    object Skip : StartupKillUiEvent()

}
