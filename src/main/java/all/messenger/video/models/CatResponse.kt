/*
 * Category record that can pass through Android Parcels. writeToParcel writes the item count, then
 * each item, then the other fields in declaration order, with booleans as 1 or 0. The Parcel
 * constructor reads them back in exactly that order, and the CREATOR companion is what the
 * platform calls to rebuild instances or arrays of them.
 */
package all.messenger.video.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CatResponse(
    val data: List<AppItem>,
    val icon: String?,
    val name: String?,
    val ty: String,
    val visible: Boolean,
    val otherThing: Boolean,
    val textColor: String,
    val deeplink: String?,
    val url: String?,
    val appId: String?,
    val message: String?,
    val isAdd: Boolean,
    val startColor: String?,
    val endColor: String?,
    val colorString: String?,
    val showAd: Boolean,
    val toolbarTitle: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel field by field; adding a field to one side only
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<AppItem>().apply {
            // The count prefix tells how many items follow; a count of 3 reads three AppItems
            // before the icon string.
            repeat(parcel.readInt()) {
                // Each item is read by AppItem's own CREATOR, so AppItem's writer and reader must
                // use the same bytes, or the fields after the list are misread.
                add(AppItem.CREATOR.createFromParcel(parcel) as AppItem)
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        // Each item gets flags 0 rather than the flags passed in.
        data.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(ty)
        // Booleans go out as 1 or 0 and are read back as "not 0".
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeInt(if (otherThing) 1 else 0)
        parcel.writeString(textColor)
        parcel.writeString(deeplink)
        parcel.writeString(url)
        parcel.writeString(appId)
        parcel.writeString(message)
        parcel.writeInt(if (isAdd) 1 else 0)
        parcel.writeString(startColor)
        parcel.writeString(endColor)
        parcel.writeString(colorString)
        parcel.writeInt(if (showAd) 1 else 0)
        parcel.writeString(toolbarTitle)
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CatResponse> {
        override fun createFromParcel(parcel: Parcel): CatResponse = CatResponse(parcel)
        override fun newArray(size: Int): Array<CatResponse?> = arrayOfNulls(size)
    }
}
