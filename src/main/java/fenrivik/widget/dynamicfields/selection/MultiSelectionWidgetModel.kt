/*
 * Holds what MultiSelectionWidget renders: title, field key, options, default option key,
 * selection limit and whether a selection is required.
 */
package fenrivik.widget.dynamicfields.selection

import fenrivik.widget.dynamicfields.InputFieldModel

class MultiSelectionWidgetModel(val title: String, val key: String, val items: List<SelectionItem>, val defaultSelectedItemKey: String, val maxSelection: Int, val required: Boolean) : InputFieldModel
