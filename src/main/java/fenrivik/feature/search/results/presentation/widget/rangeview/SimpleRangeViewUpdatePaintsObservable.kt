/*
 * After every assignment, this observable delegate rebuilds the view's paints before invalidating
 * it, so the next draw uses the new value.
 */
package fenrivik.feature.search.results.presentation.widget.rangeview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SimpleRangeViewUpdatePaintsObservable

(private val initialValue: Any?, initialValue1: Any?, private val view: SimpleRangeView) : ObservableProperty<Any?>(initialValue1) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        view.initPaints()
        view.invalidate()
    }
}
