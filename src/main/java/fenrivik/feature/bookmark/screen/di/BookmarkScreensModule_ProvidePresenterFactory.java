/*
 * Builds the bookmark group screen's Presenter from the module plus five injected dependencies.
 * The constructor stores one Provider per dependency. Each get() pulls a value from every Provider
 * in argument order and hands them to the static providePresenter, which calls the module and
 * rejects null. Nothing is cached here, so how often a presenter or any dependency is created is
 * decided by the Providers and the module, not by this class.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.screen.presentation.group.BookmarkGroupUiEvent;
import fenrivik.feature.bookmark.screen.presentation.group.BookmarkGroupUiModel;
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModelMapper;
import fenrivik.feature.bookmark.screen.tracker.BookmarkGroupTracker;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCaseOutput;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkGroupUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkGroupUseCaseOutput;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class BookmarkScreensModule_ProvidePresenterFactory implements Factory<Presenter<BookmarkGroupUiEvent, BookmarkGroupUiModel>> {
  public final BookmarkScreensModule module;

  /**
   * Providers are held rather than values so that each dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  public final Provider<SessionState> sessionStateProvider;

  public final Provider<UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput>> getBookmarkGroupsUseCaseProvider;

  public final Provider<UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput>> removeBookmarkGroupUseCaseProvider;

  public final Provider<BookmarkGroupModelMapper> bookmarkGroupModelMapperProvider;

  public final Provider<BookmarkGroupTracker> bookmarkGroupTrackerProvider;

  public BookmarkScreensModule_ProvidePresenterFactory(BookmarkScreensModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput>> getBookmarkGroupsUseCaseProvider,
      Provider<UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput>> removeBookmarkGroupUseCaseProvider,
      Provider<BookmarkGroupModelMapper> bookmarkGroupModelMapperProvider,
      Provider<BookmarkGroupTracker> bookmarkGroupTrackerProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.getBookmarkGroupsUseCaseProvider = getBookmarkGroupsUseCaseProvider;
    this.removeBookmarkGroupUseCaseProvider = removeBookmarkGroupUseCaseProvider;
    this.bookmarkGroupModelMapperProvider = bookmarkGroupModelMapperProvider;
    this.bookmarkGroupTrackerProvider = bookmarkGroupTrackerProvider;
  }

  @Override
  public Presenter<BookmarkGroupUiEvent, BookmarkGroupUiModel> get() {
    // Each Provider is queried exactly once per get(), from left to right. If one throws, the
    // module is never reached and no presenter is returned.
    return providePresenter(module, sessionStateProvider.get(), getBookmarkGroupsUseCaseProvider.get(), removeBookmarkGroupUseCaseProvider.get(), bookmarkGroupModelMapperProvider.get(), bookmarkGroupTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the same six references without calling any
   * Provider, so no dependency is built before get().
   */
  public static BookmarkScreensModule_ProvidePresenterFactory create(BookmarkScreensModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput>> getBookmarkGroupsUseCaseProvider,
      Provider<UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput>> removeBookmarkGroupUseCaseProvider,
      Provider<BookmarkGroupModelMapper> bookmarkGroupModelMapperProvider,
      Provider<BookmarkGroupTracker> bookmarkGroupTrackerProvider) {
    return new BookmarkScreensModule_ProvidePresenterFactory(module, sessionStateProvider, getBookmarkGroupsUseCaseProvider, removeBookmarkGroupUseCaseProvider, bookmarkGroupModelMapperProvider, bookmarkGroupTrackerProvider);
  }

  /**
   * Lets a caller that already holds the resolved values skip the Providers. The parameters are
   * passed to the module's providePresenter in this same order.
   */
  public static Presenter<BookmarkGroupUiEvent, BookmarkGroupUiModel> providePresenter(BookmarkScreensModule instance,
      SessionState sessionState,
      UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput> getBookmarkGroupsUseCase,
      UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput> removeBookmarkGroupUseCase,
      BookmarkGroupModelMapper bookmarkGroupModelMapper, BookmarkGroupTracker bookmarkGroupTracker) {
    // A null presenter from the module becomes a NullPointerException carrying this message,
    // rather than being handed to the injection site.
    return Preconditions.checkNotNull(instance.providePresenter(sessionState, getBookmarkGroupsUseCase, removeBookmarkGroupUseCase, bookmarkGroupModelMapper, bookmarkGroupTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
