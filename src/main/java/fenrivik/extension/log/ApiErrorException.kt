/*
 * Exception with only a message, which logApiError creates and reports once for each tracked API
 * error.
 */
package fenrivik.extension.log

class ApiErrorException(title: String) : Exception(title)
