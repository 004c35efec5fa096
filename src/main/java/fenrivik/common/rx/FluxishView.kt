/*
 * A view seen as a source of UI events and a sink for UI models.
 */
package fenrivik.common.rx

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface FluxishView<UiEvent, UiModel> {
    val eventPublisher: Observable<out UiEvent>
    val modelConsumer: Consumer<in UiModel>
}
