/*
 * Drives the background-image page of a face editor and keeps the imageData of a shared
 * SettingViewModel up to date. A 4-column grid shows every image under the "bg" assets folder,
 * with an add-image tile in front of them. Tapping the add tile starts a gallery pick. The picked
 * file goes to a square uCrop screen, and the cropped file's URI becomes the face image. Tapping
 * any other tile sets that asset as the image. A switch and a radio group set visibility and image
 * type. Storage permissions are requested when the view is created, and a failed grant can close
 * the host activity.
 */
package app.faceadd

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagepick.ImageAdapter
import app.resources.ResourceIds
import app.base.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallaren.creatorphotowatch.R
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment
import com.dallaren.creatorphotowatch.ui.main.FaceItem
import com.yalantis.ucrop.UCrop
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import java.util.Calendar

// Default face used when no FaceItem is passed in the arguments
private const val stringJson =
    "\n        \n        {\n           \"settingModel\": {\n                \"image\": {\n                    \"isShow\": true,\n                    \"image\": \"file:///android_asset/bg/23.png\"\n                },\n                \"analog\": {\n                    \"isShow\": true,\n                    \"hh\": \"file:///android_asset/hand/6/hh.png\",\n                    \"mm\": \"file:///android_asset/hand/6/mm.png\"\n                },\n                \"marker\": {\n                    \"isShow\": false,\n                    \"marker\": \"file:///android_asset/marker/360_fashion.png\"\n                },\n                \"digital\": {\n                    \"isShow\": false,\n                    \"color\": \"#ffffff\",\n                    \"fontSize\": 30,\n                    \"fontId\": 0,\n                    \"x\": 0,\n                    \"y\": 0,\n                    \"type\": 1,\n                    \"isMilitary\": true,\n                    \"size\": \"medium\",\n                    \"sizePercent\": 0\n                },\n                \"date\": {\n                    \"isShow\": false,\n                    \"color\": \"#ffffff\",\n                    \"fontSize\": 30,\n                    \"fontId\": 0,\n                    \"x\": 0,\n                    \"y\": 0,\n                    \"size\": \"small\",\n                    \"sizePercent\": 0\n                },\n                \"battery\": {\n                    \"isShow\": false,\n                    \"color\": \"#ffffff\",\n                    \"fontSize\": 30,\n                    \"fontId\": 0,\n                    \"x\": 0,\n                    \"y\": 0,\n                    \"size\": \"small\",\n                    \"sizePercent\": 0\n                }\n           },\n           \"image\": \"https://images.unsplash.com/photo-1513151233558-d860c5398176?ixlib=rb-1.2.1&w=1000&q=80\",\n           \"id\": -1\n        }\n        \n    "

class FaceImageFragment : BaseFragment() {

    /**
     * The view model is shared with other fragments that resolve to the same editor owner. The
     * settingModel parameter only seeds it when the instance is first created.
     */
    private val viewModel: SettingViewModel by viewModel(owner = { ViewModelOwner.from(FaceAddFragment.editorOf(this)) }) {
        parametersOf(faceItem.settingModel)
    }

    /**
     * The built-in default JSON is used when there are no arguments or no "data" entry. A value
     * that is not a FaceItem throws on the cast.
     */
    private val faceItem: FaceItem by lazy {
        arguments?.let {
            it.getSerializable("data")?.let {
                it as FaceItem
            } ?: run {
                Gson().fromJson(
                    stringJson,
                    object : TypeToken<FaceItem>() {}.type
                )
            }
        } ?: run {
            Gson().fromJson(
                stringJson,
                object : TypeToken<FaceItem>() {}.type
            )
        }
    }

    private lateinit var listImages: ArrayList<String>
    /**
     * This code identifies the picker result in onActivityResult. It must stay different from
     * UCrop.REQUEST_CROP, or both branches would match the same value.
     */
    private val pickImageRequestCode = 101
    private lateinit var galleryAdapter: ImageAdapter
    private val permissionRequestCode = 101
    private val requiredPermissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun getLayoutId() = R.layout.fragment_face_image

    /**
     * This runs after onViewCreated has attached the listeners. Putting the saved state into the
     * switch and radio group can therefore run those listeners whenever the stored state differs
     * from the layout's initial state. When that happens, the radio listener writes the type back
     * and sets imageData again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // isShow must not be null, or the !! throws.
        viewModel.imageData.value?.let { imageModel ->
            requireView().findViewById<SwitchCompat>(ResourceIds.enable).let {
                it.isChecked = imageModel.isShow!!
            }
            // Only type 2 selects typeSmall. Any other value, null included, selects typeFull.
            requireView().findViewById<RadioGroup>(ResourceIds.typeImage)
                .check(if (imageModel.type == 2) R.id.typeSmall else R.id.typeFull)
        }
    }


    /**
     * Asks for an openable JPEG or PNG that is already on the device. The result comes back to
     * onActivityResult under pickImageRequestCode.
     */
    private fun startImagePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)

        intent.type = "image/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "image/jpeg",
                "image/png"
            )
        )

        intent.putExtra(
            Intent.EXTRA_LOCAL_ONLY,
            true
        )

        intent.addCategory(Intent.CATEGORY_OPENABLE)

        startActivityForResult(intent, pickImageRequestCode)
    }

    /**
     * A cancelled or failed result skips both branches, so a cancelled pick or crop leaves
     * imageData as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                pickImageRequestCode -> {
                    // A successful pick must carry a data URI, or the !! throws.
                    val sourceUri = data!!.data!!
                    // The file name carries the current time in milliseconds, for example
                    // croppedImage_<millis>.png. This gives each crop its own file in the cache
                    // folder.
                    val destinationFileName =
                        String.format("croppedImage_%d.png", Calendar.getInstance().timeInMillis)

                    // mkdir creates only this last folder, so the external cache directory itself
                    // must already exist.
                    val localImageCache = File(requireContext().externalCacheDir, "PhotoWatch_maker")

                    if (!localImageCache.exists())
                        localImageCache.mkdir()

                    val destinationLocalImageCache = File(localImageCache, destinationFileName)
                    val uCrop = UCrop.of(sourceUri, Uri.fromFile(destinationLocalImageCache))
                    val options = UCrop.Options()
                    options.setCompressionFormat(Bitmap.CompressFormat.PNG)
                    options.setCompressionQuality(100)
                    // The crop is held to 1:1, and the circle dimmed layer shows a round preview.
                    // The file is still saved as a square PNG at quality 100.
                    options.withAspectRatio(1f, 1f)
                    options.setShowCropGrid(false)
                    options.setCircleDimmedLayer(true)
                    uCrop.withOptions(options)
                    // Starting uCrop with this fragment sends its result back here under
                    // UCrop.REQUEST_CROP.
                    uCrop.start(requireContext(), this)
                }

                UCrop.REQUEST_CROP -> {
                    val croppedImage = UCrop.getOutput(data!!)!!
                    // The stored value is the file URI string of the cropped image, not an asset
                    // path.
                    viewModel.setImage(croppedImage.toString())
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Finishes the host activity unless every requested permission was granted
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            permissionRequestCode -> {
                // flag becomes true at the first denied entry. An empty grantResults array leaves
                // it false, so the method returns without finishing.
                var flag = false
                for (item in grantResults) {
                    if (item == PackageManager.PERMISSION_DENIED) {
                        flag = true
                        break
                    }
                }
                if (!flag)
                    return
            }
        }
        hostActivity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only permissions that are not granted yet are collected. When all are already held, no
        // request is made.
        val checkSelfPermissionList: MutableList<String> = ArrayList()
        for (item in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    item
                ) != PackageManager.PERMISSION_GRANTED
            )
                checkSelfPermissionList.add(item)
        }

        if (checkSelfPermissionList.isNotEmpty())
            // The request goes through the host activity, not the fragment, and uses
            // permissionRequestCode.
            ActivityCompat.requestPermissions(
                hostActivity!!,
                checkSelfPermissionList.toTypedArray(),
                permissionRequestCode
            )


        listImages = ArrayList(requireContext().assets.list("bg")!!.toList().map {
            "file:///android_asset/bg/${it}"
        })

        // Adding the picker tile at index 0 moves every asset one position along. The asset listed
        // at index i appears at adapter position i + 1, and position 0 always means the picker.
        listImages.add(0, "file:///android_asset/common/ic_add_image.png")

        galleryAdapter = ImageAdapter(requireContext())

        galleryAdapter.replaceItems(listImages)

        val layoutManager = GridLayoutManager(requireContext(), 4)

        requireView().findViewById<RecyclerView>(ResourceIds.imageList).let {
            it.layoutManager = layoutManager
            it.itemAnimator = DefaultItemAnimator()
            it.isNestedScrollingEnabled = false
            it.adapter = galleryAdapter
            galleryAdapter.listener = object : ImageAdapter.OnImageClickListener {
                override fun onItemClick(view: View?, image: String, imagePosition: Int) {
                    // selectedPosition is set on this adapter instance. The
                    // picker tile also becomes the selection. A full rebind also redraws the
                    // previously selected tile.
                    galleryAdapter.selectedPosition = imagePosition
                    galleryAdapter.notifyDataSetChanged()
                    // For position 0, image is the add-image asset path. It is never written to
                    // the view model. The crop result sets the image later instead.
                    if (imagePosition == 0) {
                        startImagePicker()
                    } else {
                        viewModel.setImage(image)
                    }
                }
            }
        }

        requireView().findViewById<SwitchCompat>(ResourceIds.enable)
            .setOnCheckedChangeListener(ImageSwitchListener(this))

        requireView().findViewById<RadioGroup>(ResourceIds.typeImage)
            .setOnCheckedChangeListener { group, checkedId ->
                viewModel.imageData.value!!.type =
                    view.findViewById<RadioButton>(checkedId).tag.toString().toInt()
                // Assigning the same object back makes LiveData notify observers again, since
                // LiveData does not compare values.
                viewModel.imageData.value = viewModel.imageData.value
            }
    }

    companion object {
        @JvmStatic fun getViewModel(fragment: FaceImageFragment) = fragment.viewModel
        /**
         * Let callers outside the class start the private picker flow and reach the private
         * viewModel through static methods.
         */
        @JvmStatic fun startImagePicker(fragment: FaceImageFragment) = fragment.startImagePicker()
    }
}
