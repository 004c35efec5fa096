/*
 * Holds a process-wide map from group id to a group that keeps weak references to its compound
 * rows. Selecting one member unchecks the others without the group keeping the views alive.
 */
package fenrivik.components.internal

import java.lang.ref.WeakReference

internal class A2BCompoundGroup private constructor(id: String) {

    companion object {
        private val map = mutableMapOf<String, A2BCompoundGroup>()

        fun obtain(id: String): A2BCompoundGroup {
            // Returns the stored group for the id, or creates one, stores it and returns it. The
            // same id therefore always yields the same instance.
            return map[id] ?: A2BCompoundGroup(id).let { map[id] = it; return it }
        }
    }

    private val weakRegister = mutableListOf<WeakReference<A2BCompound>>()

    fun register(view: A2BCompound) {
        weakRegister.add(WeakReference(view))
    }

    // Unchecks every other still-alive member of the group
    fun select(view: A2BCompound) {
        // References whose views have been collected are skipped here but stay in the list.
        // Unchecking each other member fires its listener with false, and that does not call
        // select again.
        val register = weakRegister.mapNotNull { it.get() }
        val otherMembers = register.filter { it != view }
        otherMembers.forEach { it.isChecked = false }
    }
}
