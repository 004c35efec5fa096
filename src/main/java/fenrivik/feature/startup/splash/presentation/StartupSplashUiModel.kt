/*
 * Empty UI model type; the splash view never renders one.
 */
package fenrivik.feature.startup.splash.presentation

class StartupSplashUiModel
