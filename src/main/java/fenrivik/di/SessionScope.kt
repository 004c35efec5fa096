package fenrivik.di

import javax.inject.Scope

/**
 * Scope of the objects that live as long as the component a screen holds.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionScope
