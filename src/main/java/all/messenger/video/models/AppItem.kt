/*
 * An app entry of name, image and url that Android can pass between components as a Parcelable.
 */
package all.messenger.video.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppItem(
    val name: String?,
    val image: String?,
    val url: String?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Write order must match the Parcel constructor's read order; swapping one side swaps the
     * fields on arrival.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android finds the static creator it requires when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<AppItem> {
        override fun createFromParcel(parcel: Parcel): AppItem = AppItem(parcel)
        override fun newArray(size: Int): Array<AppItem?> = arrayOfNulls(size)
    }
}
