/*
 * Converts a whole ticket between TicketModel and its Gson-serialized form. It hands each nested
 * list and object to its own entity class, in both directions. The model constructor and
 * toTicketModel mirror each other field for field, so a saved and reloaded ticket keeps the same
 * structure.
 */
package fenrivik.repository.ticket.entity

import com.google.gson.annotations.SerializedName
import fenrivik.model.TicketModel

data class TicketEntity(
  @SerializedName("orderId") val orderId: String,
  @SerializedName("departureMetadata") val departureMetadata: String?,
  @SerializedName("arrivalMetadata") val arrivalMetadata: String?,
  @SerializedName("isCancelled") val isCancelled: Boolean,
  @SerializedName("documents") val documents: List<DocumentEntity>,
  @SerializedName("conditions") val conditions: List<ConditionEntity>,
  @SerializedName("legs") val legs: List<LegEntity>,
  @SerializedName("cancellationUrl") val cancellationUrl: String?,
  @SerializedName("farePriceAmount") val farePriceAmount: Int?,
  @SerializedName("farePriceCurrency") val farePriceCurrency: String?,
  @SerializedName("referenceNumber") val referenceNumber: String,
  @SerializedName("bonusCard") val bonusCard: BonusCardEntity?,
  @SerializedName("fares") val fares: List<FareEntity>?
) {

  /**
   * Arguments are positional, so their order must match the primary constructor. map keeps list
   * order, and a null bonusCard or fares stays null instead of becoming empty.
   */
  constructor(model: TicketModel) : this(
      model.orderId,
      model.departureMetadata,
      model.arrivalMetadata,
      model.isCancelled,
      model.documents.map { DocumentEntity(it) },
      model.conditions.map { ConditionEntity(it) },
      model.legs.map { LegEntity(it) },
      model.cancellationUrl,
      model.farePriceAmount,
      model.farePriceCurrency,
      model.referenceNumber,
      model.bonusCard?.let { BonusCardEntity(it) },
      model.fares?.map { FareEntity(it) }
  )

  /**
   * Positional arguments must follow TicketModel's parameter order. If any nested conversion
   * throws, such as a leg with a malformed timestamp, the whole ticket conversion fails.
   */
  fun toTicketModel() =
      TicketModel(
          orderId,
          departureMetadata,
          arrivalMetadata,
          isCancelled,
          documents.map(DocumentEntity::toDocumentModel),
          conditions.map(ConditionEntity::toConditionModel),
          legs.map(LegEntity::toLegModel),
          cancellationUrl,
          farePriceAmount,
          farePriceCurrency,
          referenceNumber,
          bonusCard?.toBonusCardModel(),
          fares?.map(FareEntity::toFareModel)
      )
}
