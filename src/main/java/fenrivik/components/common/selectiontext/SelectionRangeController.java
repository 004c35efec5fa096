/*
 * Declares a callback that sets a selection from a start and an end int.
 */
package fenrivik.components.common.selectiontext;

public interface SelectionRangeController {

    void setSelection(int start, int end);

}
