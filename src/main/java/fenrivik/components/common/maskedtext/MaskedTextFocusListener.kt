/*
 * Forwards every focus change to an optional extra listener. When the view gains focus, it re-arms
 * selection correction and moves the cursor to the watcher's last valid position.
 */
package fenrivik.components.common.maskedtext

import android.view.View

import fenrivik.components.common.selectiontext.SelectionOffsetController

class MaskedTextFocusListener(private val resolver: MaskedTextSelectionResolver,
                              private val textWatcher: MaskedTextWatcher,
                              private val selectionController: SelectionOffsetController): View.OnFocusChangeListener {
    var listener: View.OnFocusChangeListener? = null
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        listener?.onFocusChange(v, hasFocus)
        if (hasFocus) {
            // Clearing the flag makes the resolver's next resolve call fix, clamp and push the
            // selection again instead of taking its later branch.
            resolver.selectionChanged = false
            selectionController.setSelection(textWatcher.lastValidPosition())
        }
    }
}
