/*
 * Wires a SelectionEditText to a new MaskedTextWatcher. The cursor setter, range setter, resolver,
 * focus listener and interceptor all act on this view. The caller's config block runs on the
 * watcher before cleanUp. Only after that are the watcher, focus listener and interceptor attached
 * to the view.
 */
package fenrivik.components.common.maskedtext

import fenrivik.components.common.selectiontext.Selection
import fenrivik.components.common.selectiontext.SelectionEditText
import fenrivik.components.common.selectiontext.SelectionInterceptor
import fenrivik.components.common.selectiontext.SelectionOffsetController
import fenrivik.components.common.selectiontext.SelectionRangeController

inline fun SelectionEditText.setupMaskedTextView(config: MaskedTextWatcher.() -> Unit) {
    val view = this
    val selectionOffsetController = object : SelectionOffsetController {
        override fun setSelection(offset: Int) {
            view.setSelection(offset)
        }
    }

    val rangeSelectionController = object : SelectionRangeController {
        override fun setSelection(start: Int, end: Int) {
            view.setSelection(start, end)
        }
    }

    val textWatcher = MaskedTextWatcher()
    val resolver = MaskedTextSelectionResolver(textWatcher, rangeSelectionController)
    val focusListener = MaskedTextFocusListener(resolver, textWatcher, selectionOffsetController)
    val selectionInterceptor = object : SelectionInterceptor{
        override fun intercept(selection: Selection): Selection {
            // Until the watcher reports itself initialized, selections pass through unchanged.
            return if (textWatcher.isInitialized()) {
                 val textLength = view.text?.length ?: 0
                 resolver.resolve(selection, textLength)
            } else selection
        }
    }

    textWatcher.setTextController(object : MaskedTextWatcher.TextController {
        override fun setText(text: CharSequence) {
            view.setText(text)
        }
    })

    textWatcher.setSelectionController(object : SelectionOffsetController {
        override fun setSelection(offset: Int) {
            // Resetting the flag first means the selection change this call causes is fixed and
            // clamped by the resolver again, not passed through as is.
            resolver.selectionChanged = false
            selectionOffsetController.setSelection(offset)
        }
    })

    config(textWatcher)

    textWatcher.cleanUp()

    view.addTextChangedListener(textWatcher)
    // This replaces any focus listener set earlier. To keep another one, assign it to
    // focusListener.listener.
    view.onFocusChangeListener  = focusListener
    view.selectionInterceptor = selectionInterceptor
}
