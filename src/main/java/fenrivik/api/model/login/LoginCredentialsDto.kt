/*
 * Holds an email and password pair that Gson writes to JSON, with @field putting each key on the
 * backing field.
 */
package fenrivik.api.model.login

import com.google.gson.annotations.SerializedName

class LoginCredentialsDto(
        @field:SerializedName("email")
        val email: String,
        @field:SerializedName("password")
        val password: String)
