/*
 * Supplies a BookmarkResultPresentationMapper to Dagger by passing a ResourceHelper to the
 * module's provider method. get() pulls the helper from its provider each time and rejects a null
 * mapper before returning it.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.helpers.ResourceHelper;
import fenrivik.feature.bookmark.screen.presentation.results.mapper.BookmarkResultPresentationMapper;

import javax.inject.Provider;

public final class BookmarkScreensModule_ProvideBookmarkResultPresenterMapperFactory implements Factory<BookmarkResultPresentationMapper> {
  public final BookmarkScreensModule module;

  public final Provider<ResourceHelper> resourceHelperProvider;

  public BookmarkScreensModule_ProvideBookmarkResultPresenterMapperFactory(BookmarkScreensModule module,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.module = module;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Each call asks the module for a fresh mapper and keeps no instance between calls, so repeated
   * calls run the module method again.
   */
  @Override
  public BookmarkResultPresentationMapper get() {
    return provideBookmarkResultPresenterMapper(module, resourceHelperProvider.get());
  }

  public static BookmarkScreensModule_ProvideBookmarkResultPresenterMapperFactory create(
      BookmarkScreensModule module, Provider<ResourceHelper> resourceHelperProvider) {
    return new BookmarkScreensModule_ProvideBookmarkResultPresenterMapperFactory(module, resourceHelperProvider);
  }

  /**
   * Callers that already hold the helper can use this without a factory. A null result from the
   * module raises NullPointerException carrying the message below.
   */
  public static BookmarkResultPresentationMapper provideBookmarkResultPresenterMapper(
      BookmarkScreensModule instance, ResourceHelper resourceHelper) {
    return Preconditions.checkNotNull(instance.provideBookmarkResultPresenterMapper(resourceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
