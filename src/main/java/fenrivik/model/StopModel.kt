/*
 * A serializable stop that is either a single node or a city, and both expose the same id, name
 * and code.
 */
package fenrivik.model

import java.io.Serializable

/**
 * Being sealed, a when over Node and City needs no else branch.
 */
sealed class StopModel : Serializable {
    abstract val id: Int
    abstract val name: String
    abstract val code: String

    data class Node(
            override val id: Int,
            override val name: String,
            override val code: String
    ): StopModel()

    data class City(
            override val id: Int,
            override val name: String,
            override val code: String
    ): StopModel()
}
