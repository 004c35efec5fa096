/*
 * Declares a callback that sets a selection from a single int offset.
 */
package fenrivik.components.common.selectiontext;

public interface SelectionOffsetController {

    void setSelection(int offset);

}
