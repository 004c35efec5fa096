package fenrivik.components.common.maskedtext

import fenrivik.components.common.selectiontext.Selection
import fenrivik.components.common.selectiontext.SelectionRangeController

/**
 * This class has the responsibility of maintaining the correct selection of the text
 * according to the state of the @[MaskedTextWatcher].
 */
class MaskedTextSelectionResolver(private var textWatcher: MaskedTextWatcher,
                                  private var selectionController: SelectionRangeController) {

    /**
     * Whether the selection has already been corrected since it was last reset.
     */
    var selectionChanged = false

    /**
     * Updates the selection according to the current state of the text.
     */
    fun resolve(selection: Selection, textLength: Int): Selection {
        var start = selection.start
        var end = selection.end

        // The first pass after a reset clamps both ends into 0..textLength. For example, with
        // length 5 a fixed offset of 7 becomes 5. The clamped range is pushed to the view and the
        // flag is set.
        if (!selectionChanged) {
            start = textWatcher.fixSelection(start)
            end = textWatcher.fixSelection(end)

            if (start > textLength) {
                start = textLength
            }
            if (start < 0) {
                start = 0
            }

            if (end > textLength) {
                end = textLength
            }
            if (end < 0) {
                end = 0
            }

            selectionController.setSelection(start, end)
            selectionChanged = true
        } else if (start > textWatcher.getRawText().length - 1) {
            // Only the controller gets the fixed range; the original selection is returned
            val fixedStart = textWatcher.fixSelection(start)
            val fixedEnd = textWatcher.fixSelection(end)
            // The fixed range is applied only if it starts at 0 or later and ends before the end
            // of the text.
            if (fixedStart >= 0 && fixedEnd < textLength) {
                selectionController.setSelection(fixedStart, fixedEnd)
            }
        }

        return Selection(start, end)
    }

}
