/*
 * Sorts found junk files into four categories, each a JunkType with a label resource and a mutable
 * file list. addFile puts a File into one category by its extension and path, recording its
 * absolute path and current length, and getTotalSize adds up the four category totals. Parceling
 * writes the four JunkTypes in a fixed order (apk, log, thumbnails, caches), and the Creator must
 * read them back in that same order.
 */
package com.pj.mobilesecurity.antivirus.ui.junk

import android.os.Parcel
import android.os.Parcelable
import com.pj.mobilesecurity.antivirus.R
import java.io.File

data class JunkContent(
           val contentApkFiles: JunkType = JunkType(R.string.junk_cleaner_obsolete_apk, arrayListOf()),
           val contentLogFiles: JunkType = JunkType(R.string.junk_cleaner_log_files, arrayListOf()),
           val contentThumbnails: JunkType = JunkType(R.string.junk_cleaner_thumbnails, arrayListOf()),
           val contentCaches: JunkType = JunkType(R.string.junk_cleaner_cache, arrayListOf())
       ) : Parcelable {
   
           override fun describeContents(): Int {
               return 0
           }
   
           class Creator: Parcelable.Creator<JunkContent> {
               override fun createFromParcel(parcel: Parcel): JunkContent {
                   // Reads the four categories by position to match the order in writeToParcel, so
                   // changing the order on only one side would put files under the wrong labels.
                   return JunkContent(
                       JunkType.CREATOR.createFromParcel(parcel),
                       JunkType.CREATOR.createFromParcel(parcel),
                       JunkType.CREATOR.createFromParcel(parcel),
                       JunkType.CREATOR.createFromParcel(parcel),
                   )
               }
               override fun newArray(size: Int): Array<JunkContent?> {
                   return arrayOfNulls(size)
               }
           }
       
           private fun appendFile(file: File, type: JunkType) {
               // The length is read when the file is added, so later changes on disk are not
               // reflected in the stored size.
               type.files.add(FileWithSize(file.absolutePath, file.length()))
           }
           
           // Puts the file into the first junk category whose rule matches its path.
           fun addFile(f: File) {
               // Branches are checked from top to bottom, so /sdcard/cache/old.apk lands only in
               // the APK list, and a path that matches no rule is ignored.
               when {
                   f.extension == "apk" -> appendFile(f, contentApkFiles)
                   f.absolutePath.contains("/log/") -> appendFile(f, contentLogFiles)
                   f.absolutePath.contains(".thumb") or f.absolutePath.contains("/thumb") -> appendFile(f, contentThumbnails)
                   f.absolutePath.contains(".cache") or f.absolutePath.contains("/cache") -> appendFile(f, contentCaches)
               }
           }
           
           fun getAllTypes(): List<JunkType> {
               // Caches come first in this list, unlike the parcel order.
               return listOf(contentCaches, contentApkFiles, contentLogFiles, contentThumbnails)
           }
           
           fun getTotalSize(): Long {
               return contentApkFiles.getTotalSize() + contentLogFiles.getTotalSize() + contentThumbnails.getTotalSize() + contentCaches.getTotalSize()
           }
   
           override fun writeToParcel(out: Parcel, flags: Int) {
               contentApkFiles.writeToParcel(out, flags)
               contentLogFiles.writeToParcel(out, flags)
               contentThumbnails.writeToParcel(out, flags)
               contentCaches.writeToParcel(out, flags)
           }
   
           companion object {
               @JvmField
               val CREATOR: Parcelable.Creator<JunkContent> = Creator()
           }
       }
