/*
 * A property delegate that runs each assigned value through f before storing it, then invalidates
 * the view.
 */
package fenrivik.feature.search.results.presentation.widget.rangeview

import kotlin.reflect.KProperty

class SimpleRangeViewRedrawConvertableVar

(private val f: Function1<Any?, Any?>, private val initialValue: Any?, initialValue1: Any?,
 private val view: SimpleRangeView) : ConvertableVar<Any?>(initialValue1) {

    override fun convertValue(value: Any?): Any? {
        return f.invoke(value)
    }

    override fun onChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // The call is unconditional, so even an unchanged value forces a redraw.
        view.invalidate()
    }

}
