package fenrivik.feature.search.results.presentation.widget.rangeview

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Property delegate that converts each assigned value before storing it and reports the change.
abstract class ConvertableVar<T>(var value: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    /**
     * The old value is read before the converted one is stored; onChange receives the assigned
     * value, not the converted one.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        this.value = convertValue(value)
        onChange(property, oldValue, value)
    }

    /**
     * Runs on every assignment, never on the constructor value.
     */
    abstract fun convertValue(value: T): T

    abstract fun onChange(property: KProperty<*>, oldValue: T, newValue: T)
}
