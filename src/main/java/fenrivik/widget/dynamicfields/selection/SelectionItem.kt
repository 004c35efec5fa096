/*
 * One option, with a displayed label and a key that is reported as the value.
 */
package fenrivik.widget.dynamicfields.selection

class SelectionItem(val label: String, val key: String)
