/*
 * A labelled group of files whose total size is the sum of the file sizes, made Parcelable so it
 * can travel in a Bundle. The parcel holds the label int, then the file count, then each
 * FileWithSize in list order. JunkTypeCreator reads back in that same order. Two instances are
 * equal when both the label and the file list are equal.
 */
package com.pj.mobilesecurity.antivirus.ui.junk

import android.os.Parcel
import android.os.Parcelable

class JunkType(
    val label: Int,
    val files: MutableList<FileWithSize>,
) : Parcelable {

    fun getTotalSize(): Long {
        return files.sumOf { it.size }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JunkType) return false

        if (this.label != other.label) return false
        if (this.files != other.files) return false

        return true
    }

    /**
     * Built from the same two fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = label
        result = 31 * result + files.hashCode()
        return result
    }

    override fun toString(): String {
        return "JunkType(label=$label, files=$files)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(label)
        // The count is written first because the reader needs it to know how many file entries
        // follow.
        out.writeInt(files.size)
        files.forEach {
            it.writeToParcel(out, flags)
        }
    }

    class JunkTypeCreator : Parcelable.Creator<JunkType> {
        override fun createFromParcel(parcel: Parcel): JunkType {
            val label = parcel.readInt()
            val sizeOfFileList = parcel.readInt()
            // The capacity is preset to the read count. A count of 0 gives an empty list and skips
            // the loop.
            val files = ArrayList<FileWithSize>(sizeOfFileList)
            for (i in 0 until sizeOfFileList) {
                files.add(FileWithSize.CREATOR.createFromParcel(parcel))
            }
            return JunkType(label, files)
        }

        override fun newArray(size: Int): Array<out JunkType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JunkType> = JunkTypeCreator()
    }
}
