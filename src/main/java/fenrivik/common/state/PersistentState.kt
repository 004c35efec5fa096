/*
 * Declares a readable and writable integer session identifier for implementations to store.
 */
package fenrivik.common.state

interface PersistentState {
    var sessionId: Int
}
