/*
 * Builds the form for filing a new complaint. The category spinner is filled with a fixed list,
 * and an optional photo can be attached. The image picker returns its result through
 * onActivityResult, which re-encodes the image as JPEG and keeps it as Base64 in attachment. The
 * create button runs a coroutine that sends the bound form and that attachment to the view model.
 * After a successful create, it runs a follow-up update for the "Competition update" category,
 * shows a toast and pops this screen off the back stack.
 */
package com.soltetro.psflow.toamapp.complaint.ui.new_complaint

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.github.dhaval2404.imagepicker.ImagePicker
import com.soltetro.psflow.toamapp.databinding.FragmentCreateComplaintBinding

import java.io.ByteArrayOutputStream
import java.io.InputStream

import kotlinx.coroutines.launch

class CreateComplaintFragment : Fragment() {
    private lateinit var binding: FragmentCreateComplaintBinding
    private lateinit var createNewComplaintViewModel: CreateNewComplaintViewModel
    /**
     * Stays null until a photo is picked. After that it holds Base64 JPEG text and is passed
     * unchanged to createComplaint.
     */
    private var attachment: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateComplaintBinding.inflate(inflater,container,false)
        // The first label must stay exactly "Competition update", because the create handler
        // compares the selected item against that literal.
        val items = arrayOf("Competition update", "Utility/Bill Pay/Merchant issue", "QR code issue", "PRISM/DSO/Uddokta App", "Trade marketing", "Lifting/Refund issue", "Dispute", "New Uddokta Request", "Any Other")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
        binding.complaintName.adapter = adapter

        return binding.root

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onStart() {
        super.onStart()

        // Scoped to this fragment, so repeated onStart calls get the same view model instance.
        createNewComplaintViewModel = ViewModelProvider(this)[CreateNewComplaintViewModel::class.java]

        binding.attachPhotoBtn.setOnClickListener {
            // Crops the image and limits its size and resolution to 1080 by 1080. The result is
            // delivered to this fragment's onActivityResult.
            ImagePicker.with(this)
                .crop()
                .compress(256)
                .maxResultSize(
                    1080,
                    1080
                )
                .start()
        }

        binding.createBtn.setOnClickListener {
            lifecycleScope.launch {
                // Disabled while the request runs to block a second submit. It is re-enabled
                // whatever the outcome.
                binding.createBtn.isEnabled = false
                val router = createNewComplaintViewModel.createComplaint(binding, attachment)
                binding.createBtn.isEnabled = true
                // A null result from createComplaint is treated as failure, so the form stays open
                // for a retry.
                if (router == null) {
                    return@launch
                }
                if (binding.complaintName.selectedItem.toString().equals("Competition update")){
                    // Requires the returned uuid to be non-null, otherwise it throws.
                    createNewComplaintViewModel.updateComplaint(router.uuid!!)
                }

                Toast.makeText(context, "\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09a8\u09c1\u09b8\u09a8\u09cd\u09a7\u09be\u09a8 \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u09b9\u09df\u09c7\u099b\u09c7\u0964", Toast.LENGTH_SHORT).show()
                // Does nothing if the fragment is no longer attached to a fragment manager.
                fragmentManager?.popBackStack()
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Branches on resultCode alone, so any OK result reaching this fragment is handled as a
        // picked image. Other results are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val uri : Uri = data?.data!!
                val inputStream : InputStream = context?.contentResolver?.openInputStream(uri)!!
                // use closes the stream once decoding ends.
                val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                binding.attachmentView.visibility = View.VISIBLE
                binding.attachmentView.setImageURI(uri)
                val baos = ByteArrayOutputStream()
                // Re-encodes at quality 100. Base64.DEFAULT then adds line breaks to the encoded
                // text.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val b: ByteArray = baos.toByteArray()
                val decoded: String = Base64.encodeToString(b, Base64.DEFAULT)
                attachment = decoded
            }
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show()
            }
        }


    }
}
