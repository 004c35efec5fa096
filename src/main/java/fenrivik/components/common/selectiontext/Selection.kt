/*
 * Holds the start and end offsets of a text selection.
 */
package fenrivik.components.common.selectiontext

data class Selection(val start: Int, val end: Int)
