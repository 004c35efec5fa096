/*
 * Models the optional extras a trip can be customised with. Each extra is either a single on/off
 * choice or a multi-select list.
 */
package fenrivik.model

/**
 * The type argument is only a constructor parameter, not a stored property. Bool passes BOOL and
 * MultiSelect passes MULTI_SELECT, and neither passes UNKNOWN.
 */
sealed class CustomisationsModel(type: Type, val key: String, val title: String) {

    class Bool(
        key: String,
        title: String,
        val defaultValue: Boolean,
        val isSelected: Boolean,
        val price: MoneyModel,
        val isEditable: Boolean
    ) : CustomisationsModel(Type.BOOL, key, title) {

        /**
         * Bool is a plain class, not a data class, so this copy gives the same defaults by hand.
         * For example, copy(isSelected = true) returns a new Bool that keeps every other value.
         */
        fun copy(
            key: String = this.key,
            title: String = this.title,
            defaultValue: Boolean = this.defaultValue,
            isSelected: Boolean = this.isSelected,
            price: MoneyModel = this.price,
            isEditable: Boolean = this.isEditable
        ): Bool = Bool(key, title, defaultValue, isSelected, price, isEditable)
    }

    class MultiSelect(
        key: String,
        title: String,
        val requiredCustomisation: RequiredCustomisationModel,
        val options: List<MultiSelectOptionModel>
    ) : CustomisationsModel(Type.MULTI_SELECT, key, title)

    enum class Type {
        UNKNOWN,
        BOOL,
        MULTI_SELECT
    }
}
