/*
 * Edits the battery overlay of a watch face through a SettingViewModel that is scoped to the
 * editor fragment instead of to this one. In onViewCreated each widget is given a listener object
 * that holds this fragment, and color picks from the chooser dialog arrive in onColorSelected.
 * Values flow from the view model's batteryData back into the widgets through bindModel. The face
 * comes from the "data" argument or, when that is absent, from a built-in JSON default. Only its
 * settingModel seeds the view model.
 */
package app.faceadd

import android.app.Activity.RESULT_OK
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.base.BaseFragment
import app.notification.FontCatalog
import app.photo.types.FaceItemTypeToken
import app.resources.ResourceIds
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.gson.Gson
import com.dallaren.creatorphotowatch.R
import com.dallaren.creatorphotowatch.data.model.BatteryModel
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment
import com.dallaren.creatorphotowatch.ui.main.FaceItem
import net.mm2d.color.chooser.ColorChooserDialog
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.listener.AmbientToggleListener
import app.listener.BatteryClickListener
import app.listener.ChannelStepClickListener

class BatteryFragment : BaseFragment(), ColorChooserDialog.Callback {

  /**
   * Selector sent with every setColor call from this fragment; FontSelectListener passes the same
   * 6 as a literal to setFontId, so the two are kept equal by hand.
   */
  private val fontType = 6
  @JvmField val colorType = 1

  /**
   * Resolved on first access with the fragment returned by FaceAddFragment.editorOf as owner, so
   * fragments that resolve SettingViewModel through the same owner get one instance.
   * faceItem.settingModel only matters when that instance is first created. The property is public
   * because FontSelectListener reads it.
   */
  val viewModel: SettingViewModel by lazy(LazyThreadSafetyMode.NONE) {
    getViewModel<SettingViewModel>(owner = { ViewModelOwner.from(FaceAddFragment.editorOf(this)) }) { parametersOf(faceItem.settingModel) }
  }

  /**
   * The "data" argument must hold a FaceItem when present, or the cast throws. Without it, the
   * inline JSON is parsed into a face that shows only the background image and analog hands. The
   * id of -1 marks it as not yet stored.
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


  /**
   * Results other than RESULT_OK are ignored. The mask drops the alpha byte so the string is
   * always six hex digits: 0x80336699 becomes "#336699".
   */
  override fun onColorSelected(requestCode: Int, resultCode: Int, color: Int) {
    if (resultCode == RESULT_OK) {
      val hexColor = String.format("#%06X", 0xFFFFFF and color)
      viewModel.setColor(hexColor, fontType)
    }
  }

  override fun getLayoutId() = R.layout.fragment_face_battery

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Tied to the view lifecycle, so updates stop when the view is destroyed and do not reach
    // widgets that no longer exist.
    viewModel.batteryData.observe(this.viewLifecycleOwner, BatteryObserver(this))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter is attached before the selection listener because FontSelectListener looks items
    // up by position in this same adapter.
    val fontsAdapter = FontSpinnerAdapter(requireContext(), FontCatalog.availableFonts())
    requireView().findViewById<Spinner>(ResourceIds.fontStyle).adapter = fontsAdapter
    requireView().findViewById<Spinner>(ResourceIds.fontStyle).onItemSelectedListener =
        FontSelectListener(this, fontsAdapter)
    requireView().findViewById<ImageView>(ResourceIds.fontSizeDecrease).setOnClickListener(
        ChannelStepClickListener(0, this))
    requireView().findViewById<ImageView>(ResourceIds.fontSizeIncrease).setOnClickListener(
        ChannelStepClickListener(1, this))
    requireView().findViewById<SeekBar>(ResourceIds.seekBarFontSize).setOnSeekBarChangeListener(
        FontSeekListener(this))
    requireView().findViewById<SwitchCompat>(ResourceIds.enable).setOnCheckedChangeListener(
        AmbientToggleListener(0, this))
    requireView().findViewById<MaterialCheckBox>(ResourceIds.cbAmbient).setOnCheckedChangeListener(
        AmbientToggleListener(1, this))
    requireView().findViewById<MaterialButton>(ResourceIds.colorPick).setOnClickListener(BatteryClickListener(0, this))
    requireView().findViewById<ImageView>(ResourceIds.xDecrease).setOnClickListener(BatteryClickListener(1, this))
    requireView().findViewById<ImageView>(ResourceIds.xIncrease).setOnClickListener(BatteryClickListener(2, this))
    requireView().findViewById<ImageView>(ResourceIds.yDecrease).setOnClickListener(BatteryClickListener(3, this))
    requireView().findViewById<ImageView>(ResourceIds.yIncrease).setOnClickListener(BatteryClickListener(4, this))
    requireView().findViewById<SeekBar>(ResourceIds.seekBarX).setOnSeekBarChangeListener(BatteryOffsetSeekListener(this))
    requireView().findViewById<SeekBar>(ResourceIds.seekBarY).setOnSeekBarChangeListener(BatterySizeSeekListener(this))
    // Paints whatever batteryData already holds. When the value is still null, the widgets keep
    // their layout defaults until the observer fires.
    refreshBattery()
  }
  fun refreshBattery() {
    viewModel.batteryData.value?.let {
      bindModel(it)
    }
  }

  /**
   * Throws if isShow or fontSize is null, and Color.parseColor throws on a malformed color string.
   * When the overlay is hidden, only the container is collapsed and the other widgets keep their
   * old values.
   */
  fun bindModel(viewData: BatteryModel) {
    requireView().findViewById<SwitchCompat>(ResourceIds.enable).isChecked = viewData.isShow!!
    if (viewData.isShow!!) {
      requireView().findViewById<LinearLayout>(ResourceIds.llContainerSetting).visibility = View.VISIBLE
      requireView().findViewById<MaterialButton>(ResourceIds.colorPick).backgroundTintList = ColorStateList
          .valueOf(Color.parseColor(viewData.color))
      // seek bar progress is the offset shifted by 180
      requireView().findViewById<TextView>(ResourceIds.tvX).text = viewData.x.toString()
      // An x of -30 puts the thumb at 150 and an x of 0 puts it at 180.
      requireView().findViewById<SeekBar>(ResourceIds.seekBarX).progress = viewData.x + 180

      requireView().findViewById<TextView>(ResourceIds.tvY).text = viewData.y.toString()
      requireView().findViewById<SeekBar>(ResourceIds.seekBarY).progress = viewData.y + 180

      requireView().findViewById<SeekBar>(ResourceIds.seekBarFontSize).progress = viewData.fontSize!!
      requireView().findViewById<TextView>(ResourceIds.tvFontSize).text = viewData.fontSize.toString()
      requireView().findViewById<MaterialCheckBox>(ResourceIds.cbAmbient).isChecked = viewData.showAmbient
      // Selecting a new position can fire FontSelectListener, which writes the same font id back
      // through setFontId, so binding can echo into the view model.
      requireView()
          .findViewById<Spinner>(ResourceIds.fontStyle)
          .setSelection(
              (requireView().findViewById<Spinner>(ResourceIds.fontStyle).adapter as FontSpinnerAdapter).findPositionById(viewData.fontId),
              true)
    } else {
      // Collapsing the settings container leaves the enable switch as the only visible control.
      requireView().findViewById<LinearLayout>(ResourceIds.llContainerSetting).visibility = View.GONE
    }
  }
}
