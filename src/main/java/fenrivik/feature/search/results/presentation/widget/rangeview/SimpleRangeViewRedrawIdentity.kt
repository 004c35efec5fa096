/*
 * Returns its argument unchanged, usable as a no-op conversion.
 */
package fenrivik.feature.search.results.presentation.widget.rangeview

object SimpleRangeViewRedrawIdentity : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return value
    }
}
