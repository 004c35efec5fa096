/*
 * Converts passengers between the app model and the stored entity in both directions, copying each
 * field across; only the created/createdAt name differs.
 */
package fenrivik.repository.passenger

import fenrivik.model.PassengerModel

internal fun modelToEntity(model: PassengerModel) = PassengerEntity(
    id = model.id,
    createdAt = model.created,
    age = model.age,
    discountIds = model.discountIds
)

internal fun entityToModel(entity: PassengerEntity) = PassengerModel(
    id = entity.id,
    created = entity.createdAt,
    age = entity.age,
    discountIds = entity.discountIds
)
