/*
 * Persists a newly obtained Authorization for later use.
 */
package fenrivik.feature.auth.authorizations

interface AuthorizationStorageOnDisk {

    fun save(authorization: Authorization)
}
