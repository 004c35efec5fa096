/*
 * Supplies the UseCase returned by the module's providePopulateBookmarksWithSelectedUseCase method
 * as a Dagger Factory. get(), create() and the static provide method all lead to that one module
 * call, and the class caches nothing, so every get() asks the module again.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.screen.usecase.PopulateBookmarksWithSelectedUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.PopulateBookmarksWithSelectedUseCaseOutput;

public final class BookmarkScreensModule_ProvidePopulateBookmarksWithSelectedUseCaseFactory implements Factory<UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput>> {
  public final BookmarkScreensModule module;

  public BookmarkScreensModule_ProvidePopulateBookmarksWithSelectedUseCaseFactory(BookmarkScreensModule module) {
    this.module = module;
  }

  @Override
  public UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput> get() {
    return providePopulateBookmarksWithSelectedUseCase(module);
  }

  public static BookmarkScreensModule_ProvidePopulateBookmarksWithSelectedUseCaseFactory create(BookmarkScreensModule module) {
    return new BookmarkScreensModule_ProvidePopulateBookmarksWithSelectedUseCaseFactory(module);
  }

  /**
   * A null from the module raises a NullPointerException with this message, so a missing binding
   * fails at injection time instead of surfacing later at the first use of the use case.
   */
  public static UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput> providePopulateBookmarksWithSelectedUseCase(BookmarkScreensModule instance) {
    return Preconditions.checkNotNull(instance.providePopulateBookmarksWithSelectedUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
