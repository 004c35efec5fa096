/*
 * Holds terms-and-conditions content: an optional type from a closed set, text, named links and
 * legs, all mutable and null by default.
 */
package fenrivik.model

data class TermsAndConditionsModel(
        var type : TermsAndConditionsType? = null,
        var text : String? = null,
        var links : List<NamedUrl>? = null,
        var legs : List<Any>? = null
){
    /**
     * Each case is a singleton object, so types compare by identity and a when over the four cases
     * is exhaustive.
     */
    sealed class TermsAndConditionsType{
        object Provider : TermsAndConditionsType()
        object FenriVik : TermsAndConditionsType()
        object Fare : TermsAndConditionsType()
        object Unknown : TermsAndConditionsType()
    }

    data class NamedUrl(
            var name : String? = null,
            var url : String? = null
    )
}
