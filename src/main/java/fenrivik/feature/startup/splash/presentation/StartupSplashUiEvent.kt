/*
 * Empty UI event type; the splash view sends no events.
 */
package fenrivik.feature.startup.splash.presentation

class StartupSplashUiEvent
