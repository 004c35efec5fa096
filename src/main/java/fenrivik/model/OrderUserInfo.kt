/*
 * Plain holder for a user's order details; emailConfirmation is only a constructor parameter and
 * is not kept as a property.
 */
package fenrivik.model

class OrderUserInfo(val firstName: String,
                    val lastName: String,
                    val email: String,
                    emailConfirmation: String,
                    val deBahnBonusCardNumber: String,
                    val termsAccepted: Boolean,
                    val zenvotoUuid: String,
                    val namePrefix: String?)
