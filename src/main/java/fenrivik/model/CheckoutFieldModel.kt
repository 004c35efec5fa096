/*
 * Describes the input fields a checkout form asks for. Each field is either a typed text input or
 * a choice among options.
 */
package fenrivik.model

sealed class CheckoutFieldModel(
    val key: String,
    val label: String,
    val required: Boolean,
    editable: Boolean,
    confirmationRequired: Boolean
) {

    class TextInputFieldModel(
        key: String,
        label: String,
        required: Boolean,
        editable: Boolean,
        confirmationRequired: Boolean,
        val type: Type
    ) : CheckoutFieldModel(key, label, required, editable, confirmationRequired) {

        /**
         * Says which kind of value the text input expects: a name, an email, a date or plain text.
         */
        enum class Type {
            NAME,
            EMAIL,
            DATE,
            PLAIN_TEXT
        }
    }

    /**
     * Each option is a pair of two strings. maxSelection limits how many options may be picked,
     * and defaultOption is preselected.
     */
    class SelectionInputFieldModel(
        key: String,
        label: String,
        required: Boolean,
        editable: Boolean,
        confirmationRequired: Boolean,
        val options: List<Pair<String, String>>,
        val maxSelection: Int,
        val defaultOption: String
    ) : CheckoutFieldModel(key, label, required, editable, confirmationRequired)

}
