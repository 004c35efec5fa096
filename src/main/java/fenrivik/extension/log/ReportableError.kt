/*
 * Abstract Throwable base for errors passed to logErrorWithReport, with an optional cause.
 */
package fenrivik.extension.log

abstract class ReportableError : Throwable {
    constructor(msg: String) : super(msg)
    constructor(msg: String, error: Throwable) : super(msg, error)
}
