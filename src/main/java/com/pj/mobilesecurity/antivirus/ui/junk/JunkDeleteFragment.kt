/*
 * Deletes every file listed in the junk categories passed in as arguments, shows progress, and
 * navigates up when deletion is done. onCreate reads the JunkType list from the arguments.
 * onViewCreated flattens those files into paths and passes them to CleanViewModel.deleteFiles. The
 * view model's progress and done LiveData update the tvCleanedPercent text and trigger the
 * navigateUp call. The binding exists only between onCreateView and onDestroyView.
 */
package com.pj.mobilesecurity.antivirus.ui.junk

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.JunkDeleteBinding
import app.junk.CleanViewModel

class JunkDeleteFragment : Fragment() {

           private lateinit var junkTypes: List<JunkType>
           private val viewModel: CleanViewModel by viewModels()
           private var binding: JunkDeleteBinding? = null
           private val requireBinding get() = binding!!
           override fun onCreate(savedInstanceState: Bundle?) {
               super.onCreate(savedInstanceState)
               // Android 13 and later use the typed getter. On any version, missing arguments or a
               // missing key give an empty list, so an empty path list is passed on.
               junkTypes =
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                       arguments?.getParcelableArrayList("junk_types", JunkType::class.java)
                           ?: emptyList()
                   } else {
                       arguments?.getParcelableArrayList<JunkType>("junk_types") ?: emptyList()
                   }
           }
   
           override fun onCreateView(
               inflater: LayoutInflater, container: ViewGroup?,
               savedInstanceState: Bundle?
           ): View {
               binding = JunkDeleteBinding.inflate(inflater, container, false)
               return requireBinding.root
           }
   
           override fun onDestroyView() {
               super.onDestroyView()
               binding = null
           }
   
           override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
               super.onViewCreated(view, savedInstanceState)
   
               viewModel.progress.observe(
                   viewLifecycleOwner,
               ) { progress ->
                   if (progress != null){
                       // A null progress value leaves the label unchanged.
                       requireBinding.tvCleanedPercent.text = "$progress"
                   }
               }
   
               viewModel.done.observe(viewLifecycleOwner) { done ->
                   if (done == true) {
                       findNavController().navigateUp()
                   }
               }
   
               val files = arrayListOf<FileWithSize>()
               for(t in junkTypes) files.addAll(t.files)
               // This runs each time the view is created, so a recreated view calls deleteFiles
               // again with the same paths.
               viewModel.deleteFiles(files.map {
                   it.fileName
               })
           }
       }
