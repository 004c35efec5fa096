/*
 * Connects any number of views to one shared interactor. Each view's events are mapped to actions
 * and pushed into a relay. The interactor reduces those actions to domain state on the execution
 * scheduler. Every bound view then gets that state, mapped to its own model, on the main
 * scheduler.
 */
package fenrivik.common.rx

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FluxishPresenter2<DomainState : Any>(
    executionScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    interactor: Interactor<DomainState>
) {
    /**
     * A relay has no terminal events, so one view's event stream completing cannot end the shared
     * chain.
     */
    private val upstream = PublishRelay.create<Any>()

    /**
     * All bound views share one interactor chain. LATEST drops states a slow consumer cannot take.
     * The replay subscribes once and replays the latest state to views bound later.
     */
    private val downstream: Flowable<DomainState> = upstream
        .observeOn(executionScheduler)
        .compose(interactor)
        .toFlowable(BackpressureStrategy.LATEST)
        .replay(1)
        .autoConnect()

    /**
     * Keyed by view. It holds both subscriptions of each bound view, so that unbindUi can dispose
     * of them together.
     */
    private val disposables: MutableMap<FluxishView<*, *>, Disposable> = mutableMapOf()

    fun <UiEvent : Any, UiModel : Any> bindUi(
        ui: FluxishView<out UiEvent, in UiModel>,
        actionMapper: (UiEvent) -> Any,
        uiModelMapper: (DomainState) -> UiModel
    ) {
        // Binding the same view twice throws IllegalStateException.
        check(!disposables.containsKey(ui)) { "Already bound: $ui" }

        disposables[ui] = CompositeDisposable(
            downstream
                .map { uiModelMapper(it) }
                .observeOn(mainScheduler)
                .subscribe(ui.modelConsumer),
            ui.eventPublisher
                .map { actionMapper(it) }
                .subscribeOn(mainScheduler)
                .subscribe(upstream)
        )
    }

    fun <UiEvent, UiModel> unbindUi(ui: FluxishView<out UiEvent, in UiModel>) {
        // Unbinding a view that is not bound throws IllegalStateException through error.
        disposables.remove(ui)?.dispose() ?: error("Not bound: $ui")
    }
}
