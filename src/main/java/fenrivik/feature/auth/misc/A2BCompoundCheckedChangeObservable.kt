/*
 * Turns the check state of an A2BCompound into an Rx stream. On subscribe, the current isChecked
 * is emitted first, then each later change arriving through view.listener. Subscribing must happen
 * on the main thread. A DisposableListener forwards changes and, once disposed, resets the
 * callback.
 */
package fenrivik.feature.auth.misc

import android.os.Looper

import com.jakewharton.rxbinding2.InitialValueObservable

import fenrivik.components.internal.A2BCompound

import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables

internal class A2BCompoundCheckedChangeObservable(private val view: A2BCompound) : InitialValueObservable<Boolean>() {
    override fun getInitialValue(): Boolean = view.isChecked

    override fun subscribeListener(observer: Observer<in Boolean>) {
        // Off the main thread, the observer gets an empty disposable and then an error, since Rx
        // requires onSubscribe before any other signal.
        if (!checkMainThread(observer)) {
            return
        }
        val switchViewOnCheckedChangeListener = DisposableListener(view, observer)
        observer.onSubscribe(switchViewOnCheckedChangeListener)

        // The view holds a single listener, so this assignment replaces any callback set before
        // it.
        view.listener =
            { isChecked ->
                switchViewOnCheckedChangeListener.onChecked(isChecked)
            }
    }

    fun checkMainThread(observer: Observer<*>): Boolean {
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
        if (!isMainThread) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()))
            return false
        }
        return true
    }

    internal class DisposableListener(
        private val view: A2BCompound,
        private val observer: Observer<in Boolean>
    ) : MainThreadDisposable() {

        override fun onDispose() {
            view.listener = {}
        }

        fun onChecked(isChecked: Boolean) {
            if (!isDisposed()) {
                observer.onNext(isChecked)
            }
        }
    }
}
