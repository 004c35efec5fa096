package fenrivik.repository.state

/**
 * Implementations keep these values across app process restarts.
 */
interface PersistentState {

    /** Used to check whether app crashed or restarted during current session */
    var sessionId: Int

}
