/*
 * Builds the presenter for the bookmark results screen, a Presenter that takes
 * BookmarkResultsUiEvent and yields BookmarkResultsUiModel, by handing eight dependencies to the
 * module's provider method. The factory stores one Provider per dependency and resolves them only
 * inside get(), so constructing the factory creates none of the use cases, the mapper, the helper
 * or the tracker. The static create and provide methods are the two entry points: create wraps
 * providers in a factory, and provide takes ready instances and applies the same null check on the
 * result.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.helpers.ResourceHelper;
import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsUiEvent;
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsUiModel;
import fenrivik.feature.bookmark.screen.presentation.results.mapper.BookmarkResultPresentationMapper;
import fenrivik.feature.bookmark.screen.tracker.BookmarkResultsTracker;
import fenrivik.feature.bookmark.screen.usecase.CreateSearchStateUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.CreateSearchStateUseCaseOutput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkUseCaseOutput;
import fenrivik.feature.bookmark.screen.usecase.PopulateBookmarksWithSelectedUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.PopulateBookmarksWithSelectedUseCaseOutput;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkUseCaseOutput;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class BookmarkScreensModule_ProvideBookmarksPresenterFactory implements Factory<Presenter<BookmarkResultsUiEvent, BookmarkResultsUiModel>> {
  /**
   * Its provideBookmarksPresenter method does the actual construction; the factory only gathers
   * the arguments.
   */
  public final BookmarkScreensModule module;

  /**
   * Each of the four use-case providers is typed by its input and output pair, is resolved once
   * per get() call, and is handed to the module in the same position.
   */
  public final Provider<UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput>> getBookmarksUseCaseProvider;

  public final Provider<UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput>> removeBookmarkUseCaseUseCaseProvider;

  public final Provider<UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput>> createSearchStateUseCaseProvider;

  public final Provider<BookmarkResultPresentationMapper> presentationMapperProvider;

  public final Provider<UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput>> populateBookmarksWithSelectedUseCaseProvider;

  /**
   * Session state, resource helper and tracker are resolved alongside the use cases, so a
   * presenter receives whatever instances these providers return at that moment.
   */
  public final Provider<SessionState> sessionStateProvider;

  public final Provider<ResourceHelper> resourceHelperProvider;

  public final Provider<BookmarkResultsTracker> trackerProvider;

  /**
   * Stores the providers as given without checking them, so a null provider surfaces as a
   * NullPointerException only when get() calls it.
   */
  public BookmarkScreensModule_ProvideBookmarksPresenterFactory(BookmarkScreensModule module,
      Provider<UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput>> getBookmarksUseCaseProvider,
      Provider<UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput>> removeBookmarkUseCaseUseCaseProvider,
      Provider<UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput>> createSearchStateUseCaseProvider,
      Provider<BookmarkResultPresentationMapper> presentationMapperProvider,
      Provider<UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput>> populateBookmarksWithSelectedUseCaseProvider,
      Provider<SessionState> sessionStateProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<BookmarkResultsTracker> trackerProvider) {
    this.module = module;
    this.getBookmarksUseCaseProvider = getBookmarksUseCaseProvider;
    this.removeBookmarkUseCaseUseCaseProvider = removeBookmarkUseCaseUseCaseProvider;
    this.createSearchStateUseCaseProvider = createSearchStateUseCaseProvider;
    this.presentationMapperProvider = presentationMapperProvider;
    this.populateBookmarksWithSelectedUseCaseProvider = populateBookmarksWithSelectedUseCaseProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Resolves all eight providers left to right in parameter order, then builds one presenter.
   * Because nothing is cached, two get() calls give two presenters unless a provider or the module
   * itself returns shared objects.
   */
  @Override
  public Presenter<BookmarkResultsUiEvent, BookmarkResultsUiModel> get() {
    return provideBookmarksPresenter(module, getBookmarksUseCaseProvider.get(), removeBookmarkUseCaseUseCaseProvider.get(), createSearchStateUseCaseProvider.get(), presentationMapperProvider.get(), populateBookmarksWithSelectedUseCaseProvider.get(), sessionStateProvider.get(), resourceHelperProvider.get(), trackerProvider.get());
  }

  /**
   * Returns a new factory on each call, with the providers passed through in the same order the
   * constructor takes them.
   */
  public static BookmarkScreensModule_ProvideBookmarksPresenterFactory create(
      BookmarkScreensModule module, Provider<UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput>> getBookmarksUseCaseProvider,
      Provider<UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput>> removeBookmarkUseCaseUseCaseProvider,
      Provider<UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput>> createSearchStateUseCaseProvider,
      Provider<BookmarkResultPresentationMapper> presentationMapperProvider,
      Provider<UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput>> populateBookmarksWithSelectedUseCaseProvider,
      Provider<SessionState> sessionStateProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<BookmarkResultsTracker> trackerProvider) {
    return new BookmarkScreensModule_ProvideBookmarksPresenterFactory(module, getBookmarksUseCaseProvider, removeBookmarkUseCaseUseCaseProvider, createSearchStateUseCaseProvider, presentationMapperProvider, populateBookmarksWithSelectedUseCaseProvider, sessionStateProvider, resourceHelperProvider, trackerProvider);
  }

  /**
   * Takes instances rather than providers, so it can build a presenter without a factory.
   * Preconditions.checkNotNull throws NullPointerException with the message below if the module
   * returns null, which turns a silent null into an immediate failure at injection time.
   */
  public static Presenter<BookmarkResultsUiEvent, BookmarkResultsUiModel> provideBookmarksPresenter(
      BookmarkScreensModule instance,
      UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput> getBookmarksUseCase,
      UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput> removeBookmarkUseCase,
      UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput> createSearchStateUseCase,
      BookmarkResultPresentationMapper presentationMapper,
      UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput> populateBookmarksWithSelectedUseCase,
      SessionState sessionState, ResourceHelper resourceHelper, BookmarkResultsTracker tracker) {
    return Preconditions.checkNotNull(instance.provideBookmarksPresenter(getBookmarksUseCase, removeBookmarkUseCase, createSearchStateUseCase, presentationMapper, populateBookmarksWithSelectedUseCase, sessionState, resourceHelper, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
