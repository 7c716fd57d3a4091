/*
 * Lets the user choose a dial marker image for the face being edited and toggle it for normal and
 * ambient display. It works through the same owner-scoped SettingViewModel as the battery screen.
 * Marker files found under the "marker" asset folder are shown in a four-column grid, and taps go
 * to MarkerItemClickListener. The view model's markerData is observed through
 * MarkerSettingObserver. The companion accessor and findCachedViewById let those helper classes
 * reach the private view model and the views.
 */
package app.faceadd

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.imagepick.ImageAdapter
import app.photo.types.FaceItemTypeToken
import app.resources.ResourceIds
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.gson.Gson
import com.dallaren.creatorphotowatch.R
import com.dallaren.creatorphotowatch.ui.main.FaceItem
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.listener.MarkerToggleListener

class MarkerFragment : BaseFragment() {

  private val assetDir = "marker"

  /**
   * Both fields are set in onViewCreated; reading either earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var galleryAdapter: ImageAdapter
  lateinit var listImages: List<String>

  /**
   * Uses the same owner and parameters as BatteryFragment, so both screens edit one
   * SettingViewModel instance; the settingModel only matters if this fragment creates it first.
   */
  private val viewModel: SettingViewModel by viewModel(owner = { ViewModelOwner.from(FaceAddFragment.editorOf(this)) }) {
    parametersOf(faceItem.settingModel)
  }

  /**
   * Same fallback as the battery screen: a "data" argument must be a FaceItem, otherwise a default
   * face with the marker hidden is parsed from JSON.
   */
  private val faceItem: FaceItem by lazy {
    if (arguments?.getSerializable("data") != null) {
      arguments?.getSerializable("data") as FaceItem
    } else {
      Gson().fromJson<FaceItem>(
          """
        
        {
           "settingModel": {
                "image": {
                    "isShow": true,
                    "image": "file:///android_asset/bg/23.png"
                },
                "analog": {
                    "isShow": true,
                    "hh": "file:///android_asset/hand/6/hh.png",
                    "mm": "file:///android_asset/hand/6/mm.png"
                },
                "marker": {
                    "isShow": false,
                    "marker": "file:///android_asset/marker/360_fashion.png"
                },
                "digital": {
                    "isShow": false,
                    "color": "#ffffff",
                    "fontSize": 30,
                    "fontId": 0,
                    "x": 0,
                    "y": 0,
                    "type": 1,
                    "isMilitary": true,
                    "size": "medium",
                    "sizePercent": 0
                },
                "date": {
                    "isShow": false,
                    "color": "#ffffff",
                    "fontSize": 30,
                    "fontId": 0,
                    "x": 0,
                    "y": 0,
                    "size": "small",
                    "sizePercent": 0
                },
                "battery": {
                    "isShow": false,
                    "color": "#ffffff",
                    "fontSize": 30,
                    "fontId": 0,
                    "x": 0,
                    "y": 0,
                    "size": "small",
                    "sizePercent": 0
                }
           },
           "image": "https://images.unsplash.com/photo-1513151233558-d860c5398176?ixlib=rb-1.2.1&w=1000&q=80",
           "id": -1
        }
        
    """,
          FaceItemTypeToken().type)
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Bound to the view lifecycle so marker updates reach only a live view.
    viewModel.markerData.observe(this.viewLifecycleOwner, MarkerSettingObserver(this))
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_face_marker
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    listImages = ArrayList(requireContext().assets.list(assetDir)!!.toList().map { "file:///android_asset/$assetDir/$it" })
    galleryAdapter = ImageAdapter(requireContext())
    galleryAdapter.replaceItems(listImages)
    val layoutManager = GridLayoutManager(requireContext(), 4)
    requireView().findViewById<RecyclerView>(ResourceIds.imageList).layoutManager = layoutManager
    requireView().findViewById<RecyclerView>(ResourceIds.imageList).itemAnimator = DefaultItemAnimator()
    // Nested scrolling is turned off so the grid scrolls together with its parent and does not
    // handle scrolling on its own.
    requireView().findViewById<RecyclerView>(ResourceIds.imageList).isNestedScrollingEnabled = false
    requireView().findViewById<RecyclerView>(ResourceIds.imageList).adapter = galleryAdapter
    // The click listener is set after the adapter is filled and attached, so the first taps
    // already reach the fragment.
    galleryAdapter.listener = MarkerItemClickListener(this)

    // The listeners are told which control they serve by the index, 0 for the enable switch and 1
    // for the ambient checkbox.
    requireView().findViewById<SwitchCompat>(ResourceIds.enable).setOnCheckedChangeListener(MarkerToggleListener(0, this))
    requireView().findViewById<MaterialCheckBox>(ResourceIds.cbAmbient).setOnCheckedChangeListener(MarkerToggleListener(1, this))

  }

  /**
   * Returns null before the view exists or after it is destroyed, so callers must handle a missing
   * view.
   */
  fun findCachedViewById(id: Int): View? = view?.findViewById(id)

  companion object {
    // Gives outside classes the private view model; calling it resolves the lazy delegate against
    // the editor owner.
    @JvmStatic fun getViewModel(fragment: MarkerFragment) = fragment.viewModel
  }
}
