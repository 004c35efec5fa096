/*
 * This is the contract the validators share: it takes text and returns whether the text passes.
 */
package fenrivik.widget.dynamicfields.input.validation

interface TextValidator {
    fun validate(text: String): Boolean
}
