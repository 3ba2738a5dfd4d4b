/*
 * Bottom sheet for choosing a destination album for a copy or move. It lists albums from
 * Constants.bucketHashMap and reports the chosen folder path to its listener. The caller sets the
 * title and listener through setTitle before showing the sheet; that title serves as both the
 * header and the Done label, and it is passed back as the operation name. Tapping a list item only
 * records the directory, and Done forwards it. A nested create-album dialog makes a new folder,
 * forwards its path at once, and closes both dialogs.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.base

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.photogallery.privategallery.aigallery.R
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.BottomSheetAlbumAdapter
import com.lanbetec.photogallery.privategallery.aigallery.utils.Constants
import com.lanbetec.photogallery.privategallery.aigallery.utils.Helper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CopyMoveBottomSheetFragment : BottomSheetDialogFragment(),
    com.lanbetec.photogallery.privategallery.aigallery.interfaces.OnSheetItemClick {
    private lateinit var rcvFolderList: RecyclerView
    private lateinit var bottomSheetAlbumAdapter: BottomSheetAlbumAdapter
    private lateinit var txtHeader: TextView
    private lateinit var txtCreate: TextView
    private lateinit var txtDone: TextView
    /**
     * This is the outward callback of the nested two-argument interface, not the one-argument
     * interface this class implements; it is cleared in onDetach.
     */
    var mListener: OnSheetItemClick? = null
    var mHeaderString: String = ""
    /**
     * Set by the list selection. Empty means nothing has been chosen yet, which Done rejects.
     */
    var mDirectoryName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_copy_move_layout, container, false)
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    /**
     * Must run before the view is created, since onViewCreated reads both values; they are held
     * only in fields, not in fragment arguments.
     */
    fun setTitle(title: String, itemListener: OnSheetItemClick) {
        mListener = itemListener
        mHeaderString = title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtHeader = view.findViewById(R.id.txtHeader)
        txtCreate = view.findViewById(R.id.txtCreate)
        txtDone = view.findViewById(R.id.txtDone)
        rcvFolderList = view.findViewById(R.id.rcvFolderList)
        // The adapter receives this fragment as its one-argument callback, which is how a tapped
        // album reaches mDirectoryName.
        bottomSheetAlbumAdapter = BottomSheetAlbumAdapter(requireContext(), Constants.bucketHashMap, this)
        rcvFolderList.adapter = bottomSheetAlbumAdapter
        txtHeader.text = mHeaderString
        txtDone.text = mHeaderString

        txtCreate.setOnClickListener {
            showCreateAlbumDialog()
        }
        txtDone.setOnClickListener {
            // Example: with album X chosen on a sheet titled T, Done calls onItemClick(X, T) and
            // closes the sheet; with no choice, a toast is shown and the sheet stays open.
            if (!TextUtils.isEmpty(mDirectoryName)) {
                mListener?.onItemClick(mDirectoryName,mHeaderString)
                dismiss()
            } else {
                Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.please_select_album_first),
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showCreateAlbumDialog() {
        // A plain Dialog stretched to full width, with a transparent window background so the
        // layout's own background shows.
        val bottomSheetDialog = Dialog(requireContext())

        bottomSheetDialog.setContentView(R.layout.bottom_sheet_create_album_layout)

        bottomSheetDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bottomSheetDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val edtAlbumName = bottomSheetDialog.findViewById<EditText>(R.id.edtAlbumName)
        val txtCancel = bottomSheetDialog.findViewById<TextView>(R.id.txtCancel)
        val dialogTxtCreate = bottomSheetDialog.findViewById<TextView>(R.id.txtCreate)

        edtAlbumName?.requestFocus()
        // Cleared before the watcher is added, so this reset does not trigger afterTextChanged.
        edtAlbumName?.setText("")
        edtAlbumName!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // A name may not begin with a space; the field is reset instead of trimmed.
                    if (s.startsWith(" ")) {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.no_spaces_allowed),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Clearing the field re-enters afterTextChanged with empty text, which
                        // passes the check and reaches the listener setup below; typing a single
                        // space therefore gives a toast and leaves an empty field.
                        edtAlbumName.setText("")
                        return
                    }
                }

                // The Create handler is attached on each edit and replaces the previous one, so
                // before the first edit the button has no handler from here.
                dialogTxtCreate?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (!TextUtils.isEmpty(edtAlbumName.text.toString())) {
                            // Empty names get a toast. An existing directory with the same name is
                            // refused before any creation is attempted.
                            if (Helper.checkDirectoryExist(edtAlbumName.text.toString())) {
                                Toast.makeText(
                                    requireContext(),
                                    resources.getString(R.string.album_already_exists),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                if (Helper.createDirectory(edtAlbumName.text.toString())) {
                                    // From Android 11 (R), the new album is reported as the public
                                    // Pictures directory plus /name. Earlier versions use the
                                    // public DCIM directory plus /PhotoGallery/Pictures/name. For
                                    // the name Trips on Android 12, that is the Pictures path
                                    // followed by /Trips.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        mListener?.onItemClick(
                                            Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_PICTURES
                                            ).absolutePath + "/" + edtAlbumName.text.toString(),
                                            mHeaderString
                                        )

                                    } else {
                                        mListener?.onItemClick(
                                            Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DCIM
                                            ).absolutePath
                                                    + "/PhotoGallery/Pictures/" + edtAlbumName.text.toString(),
                                            mHeaderString
                                        )
                                    }

                                    // After reporting, the field is cleared and both the create
                                    // dialog and this sheet are closed, so no Done tap is needed.
                                    edtAlbumName.setText("")
                                    edtAlbumName.clearFocus()
                                    bottomSheetDialog.dismiss()
                                    dismiss()
                                } else {
                                    // Shown when Helper.createDirectory returns false; both
                                    // dialogs stay open for another try.
                                    Toast.makeText(
                                        requireContext(),
                                        resources.getString(R.string.something_went_wrong),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }

                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.please_enter_album_name),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
            }
        })

        txtCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                bottomSheetDialog.dismiss()
            }
        })
        bottomSheetDialog.show()
    }

    /**
     * Only records the selection; nothing is forwarded until Done is tapped.
     */
    override fun onItemClick(directoryName: String) {
        mDirectoryName = directoryName
    }

    /**
     * destinationPath is a folder path, and copyOrMoveOperation is the sheet's title string.
     */
    interface OnSheetItemClick {
        fun onItemClick(destinationPath: String, copyOrMoveOperation: String)
    }

    override fun onDetach() {
        super.onDetach()
        // Once cleared, a tap that arrives after detachment reaches no listener.
        mListener = null
    }

    companion object {
        /**
         * Takes no arguments; configure the instance with setTitle.
         */
        fun newInstance(): CopyMoveBottomSheetFragment = CopyMoveBottomSheetFragment()

    }

}
