/*
 * Holds one animation's URL and thumbnail, filled from JSON by Gson using the serialized field
 * names, and passed between Android components as a Parcelable.
 */
package org.greenrobot.charginganimation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Animation(
    @SerializedName("url") val url: String,
    @SerializedName("thumbnail") val thumbnail: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Animation> {
        override fun createFromParcel(parcel: Parcel): Animation {
            // Reads both strings in the same order writeToParcel wrote them, and throws if either
            // one comes back null.
            return Animation(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Animation?> = arrayOfNulls(size)
    }
}
