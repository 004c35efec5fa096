/*
 * Declares the Dagger singleton component that hands app-wide objects to code that cannot use
 * constructor injection; FirebaseMessagingServiceImpl, for example, calls breakingNewsNotifier()
 * on it. Bindings come from AppModule and ModelMapperModule. Types those modules do not provide,
 * such as ApiClient, ApiConfig and the repositories, must be constructible by Dagger some other
 * way, or the build fails. Singleton bindings return one shared instance on every call, while
 * unscoped ones, such as the two helpers, return a fresh instance.
 */
package fenrivik.common.di

import android.content.Context

import com.squareup.picasso.Picasso

import dagger.Component

import fenrivik.api.ApiClient
import fenrivik.api.ApiConfig
import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.helpers.ResourceHelper
import fenrivik.model.mapper.CartModelMapper
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.FareModelMapper
import fenrivik.model.mapper.PaymentAuthModelMapper
import fenrivik.model.mapper.SearchResultModelMapper
import fenrivik.model.mapper.StopModelMapper
import fenrivik.model.mapper.TicketModelMapper
import fenrivik.model.mapper.TripModelMapper
import fenrivik.notifications.breakingnews.BreakingNewsNotifier
import fenrivik.notifications.tripreminder.TripReminderScheduler
import fenrivik.notifications.tripreminder.config.TripReminderConfigurationHelper
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.bookmark.BookmarkRepository
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.debugmanager.DebugConfigManager
import fenrivik.repository.discount.DiscountRepository
import fenrivik.repository.document.DocumentRepository
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.repository.search.SearchRepository
import fenrivik.repository.state.PersistentState
import fenrivik.repository.state.SessionState
import fenrivik.repository.ticket.TicketRepository
import fenrivik.repository.translations.TranslationsRepository
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker

import io.reactivex.Scheduler

import javax.inject.Named
import javax.inject.Singleton

@Singleton @Component(modules = [
    AppModule::class,
    ModelMapperModule::class
])
interface ApplicationComponent {
    fun apiClient(): ApiClient

    fun apiConfig(): ApiConfig

    fun applicationContext(): Context

    fun bookmarkRepository(): BookmarkRepository

    fun configurationRepository(): PersistentState

    fun breakingNewsNotifier(): BreakingNewsNotifier

    fun cartMapper(): CartModelMapper

    fun currencyRepository(): CurrencyRepository

    fun debugConfigManager(): DebugConfigManager

    fun discountRepository(): DiscountRepository

    fun documentRepository(): DocumentRepository

    fun errorModelMapper(): ErrorModelMapper

    fun executionScheduler(): Scheduler

    fun fareModelMapper(): FareModelMapper

    @Named("UI") fun mainScheduler(): Scheduler

    fun passengerRepository(): PassengerRepository

    fun paymentAuthMapper(): PaymentAuthModelMapper

    fun picasso(): Picasso

    fun searchRepository(): SearchRepository

    fun searchResultMapper(): SearchResultModelMapper

    fun sessionState(): SessionState

    fun stopModelMapper(): StopModelMapper

    @Named("tag") fun tagTracker(): Tracker

    fun ticketMapper(): TicketModelMapper

    fun ticketRepository(): TicketRepository

    fun tracker(): Tracker

    fun translationsRepository(): TranslationsRepository

    fun tripMapper(): TripModelMapper

    fun tripReminderConfigurationHelper(): TripReminderConfigurationHelper

    fun tripReminderScheduler(): TripReminderScheduler

    /**
     * Returns the Singleton built by AppModule.userPreferences with the shared Gson.
     */
    fun userPreferences(): UserPreferences

    fun remoteConfig(): RemoteConfig

    fun localeHelper(): LocaleHelper

    fun resourceHelper(): ResourceHelper
}
