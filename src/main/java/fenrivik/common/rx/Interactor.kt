package fenrivik.common.rx

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction

class Interactor<State>(
    private val dispatcher: ObservableTransformer<Any, Any>,
    private val reducer: BiFunction<State, Any, State>,
    private val initialState: State
) : ObservableTransformer<Any, State> {

    /**
     * scan emits initialState first and equal consecutive states are dropped. replay(1) keeps one
     * scan and its latest state, so later subscribers share the state instead of restarting it.
     */
    override fun apply(upstream: Observable<Any>): Observable<State> =
        upstream
            .compose(dispatcher)
            .scan(initialState, reducer)
            .distinctUntilChanged()
            .replay(1)
            .autoConnect()
}
