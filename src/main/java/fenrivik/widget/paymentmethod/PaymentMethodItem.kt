/*
 * Payment method entry that can be passed through Android Parcels. writeToParcel and the Parcel
 * constructor must use the same field order: token, title, subtitle, expired flag, logo resource,
 * type ordinal. CREATOR rebuilds instances through that constructor.
 */
package fenrivik.widget.paymentmethod

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

data class PaymentMethodItem(
    val token: String?,
    val title: String,
    val subtitle: String?,
    val isExpired: Boolean=false,
    @DrawableRes val logoDrawableRes: Int,
    val type: Type
): Parcelable{
    enum class Type{
        DEFAULT, LIST_ITEM,CHECKED, MENU
    }

    /**
     * Type is restored by ordinal, so both sides need the same Type entry order; the expired flag
     * reads 1 as true and any other value as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        1 == parcel.readInt(),
        parcel.readInt(),
        Type.values()[parcel.readInt()])

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeInt(logoDrawableRes)
        parcel.writeInt(type.ordinal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethodItem> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodItem = PaymentMethodItem(parcel)

        override fun newArray(size: Int): Array<PaymentMethodItem?> = arrayOfNulls(size)
    }

}
