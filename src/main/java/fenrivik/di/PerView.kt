package fenrivik.di

import javax.inject.Scope

/**
 * Scope of a component built for one view: its scoped bindings live as long as that component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerView
