/*
 * Obtains a StepItemMapper from BookingGuidanceModule for a given Android Context, throwing a
 * NullPointerException if the module returns null. No provider or caching is involved.
 */
package fenrivik.feature.booking.guidance.di;

import android.content.Context;

import dagger.internal.Preconditions;

import fenrivik.feature.booking.guidance.presentation.StepItemMapper;

public final class BookingGuidanceModule_ProvideStepMapperFactory {
    public static StepItemMapper provideStepMapper(BookingGuidanceModule instance,
                                                   Context context) {
        return Preconditions.checkNotNull(instance.provideStepMapper(context), "Cannot return null from a non-@Nullable @Provides method");
    }

}
