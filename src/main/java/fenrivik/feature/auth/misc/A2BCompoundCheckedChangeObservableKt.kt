/*
 * Exposes A2BCompound check-state changes as an observable that starts with the current value.
 */
@file:JvmName("A2BCompoundCheckedChangeObservableKt")

package fenrivik.feature.auth.misc

import androidx.annotation.CheckResult

import com.jakewharton.rxbinding2.InitialValueObservable

import fenrivik.components.internal.A2BCompound

@CheckResult
fun A2BCompound.checkedChanges(): InitialValueObservable<Boolean> {
    return A2BCompoundCheckedChangeObservable(this)
}
