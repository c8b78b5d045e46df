/*
 * Carries a file's absolute path and byte length across a Parcel: writeToParcel writes the path
 * and then the length, and the Creator exposed as CREATOR reads them back in that same order to
 * rebuild the object.
 */
package com.pj.mobilesecurity.antivirus.ui.junk

import android.os.Parcel
import android.os.Parcelable

data class FileWithSize(val fileName: String, val size: Long) : Parcelable {
       override fun describeContents(): Int {
           return 0
       }
   
       override fun writeToParcel(out: Parcel, flags: Int) {
           out.writeString(fileName)
           out.writeLong(size)
       }
   
       class Creator : Parcelable.Creator<FileWithSize> {
           override fun createFromParcel(parcel: Parcel): FileWithSize {
               // The !! throws if the path slot in the parcel holds null.
               return FileWithSize(parcel.readString()!!, parcel.readLong())
           }
   
           override fun newArray(size: Int): Array<FileWithSize?> {
               return arrayOfNulls(size)
           }
       }
       companion object {
           @JvmField
           val CREATOR: Parcelable.Creator<FileWithSize> = Creator()
       }
}
