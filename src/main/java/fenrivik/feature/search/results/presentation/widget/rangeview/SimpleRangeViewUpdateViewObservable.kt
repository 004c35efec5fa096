/*
 * After every assignment, this observable delegate rebuilds the paints and requests layout, so the
 * view is measured again and not only redrawn.
 */
package fenrivik.feature.search.results.presentation.widget.rangeview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SimpleRangeViewUpdateViewObservable

(private val initialValue: Any?, initialValue1: Any?, private val view: SimpleRangeView) : ObservableProperty<Any?>(initialValue1) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        view.initPaints()
        view.requestLayout()
    }
}
