/*
 * Holds the transport kinds as an enum nested in a holder class, with UNKNOWN among them.
 */
package fenrivik.model

class TransportModel {
  enum class Type {
    BUS,
    PLANE,
    RIDE_SHARE,
    TAXI,
    TRAIN,
    UNKNOWN,
    WALK
  }
}
