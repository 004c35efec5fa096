/*
 * Holds whether the terms were accepted, as one immutable flag.
 */
package fenrivik.feature.auth.tac

data class Tac(val accepted: Boolean)
