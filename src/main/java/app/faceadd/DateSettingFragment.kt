/*
 * Shows and edits the date element of a watch face. The fragment takes a face item from its "data"
 * argument or, without one, parses a built-in JSON default, and hands that item's setting model to
 * a view model shared with the editor fragment. Controls are wired in onViewCreated to listener
 * objects that receive this fragment. Each date model from the view model's dateData reaches
 * bindModel, which copies it into the switch, seek bars, labels, color button and font spinner.
 * Picked colors come back through onColorSelected and go to the view model.
 */
package app.faceadd

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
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
import com.dallaren.creatorphotowatch.data.model.DateModel
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment
import com.dallaren.creatorphotowatch.ui.main.FaceItem
import net.mm2d.color.chooser.ColorChooserDialog
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.listener.DateClickListener
import app.listener.DateToggleListener
import app.listener.ModeStepClickListener

/**
 * Implements the color chooser callback so the dialog's result is delivered to this fragment.
 */
class DateSettingFragment : BaseFragment(), ColorChooserDialog.Callback {
    /**
     * Exposed as a plain JVM field so Java code can read it without a getter.
     */
    @JvmField val minFontSize = 1
    private val maxFontSize = 5
    /**
     * The owner lambda resolves the view model from the editor returned by
     * FaceAddFragment.editorOf, so this fragment and that editor share one instance. Koin uses the
     * settingModel parameter only when that instance is first created, and evaluating it forces
     * faceItem to load.
     */
    val viewModel: SettingViewModel by viewModel(owner = { ViewModelOwner.from(FaceAddFragment.editorOf(this)) }) { parametersOf(faceItem.settingModel) }
    /**
     * Computed once on first access, so later changes to the arguments are not seen.
     */
    private val faceItem: FaceItem by lazy {
        if (arguments?.getSerializable("data") != null) {
            arguments?.getSerializable("data") as FaceItem
        } else {
            // Fallback item with the date element hidden (isShow false), white color, font size
            // 30, zero offsets and id -1. Gson needs the type token to build the generic FaceItem
            // type.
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
                FaceItemTypeToken().type
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_face_date
    }

    /**
     * Only RESULT_OK is handled; any other result code, such as a cancelled dialog, leaves the
     * model untouched.
     */
    override fun onColorSelected(dialogId: Int, resultCode: Int, color: Int) {
        when (resultCode) {
            // Masking with 0xFFFFFF drops the alpha byte before formatting, so 0xFF336699 becomes
            // "#336699" and the string always has six hex digits.
            Activity.RESULT_OK -> viewModel.setColor(String.format("#%06X", 0xFFFFFF and color), maxFontSize)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated. LiveData replays its current value to a newly active
        // observer, so a model already bound by observeModel may be bound again here, which only
        // repeats the same UI writes.
        viewModel.dateData.observe(viewLifecycleOwner, DateObserver(this))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before observeModel runs at the end of this method, because
        // bindModel casts the spinner's adapter to FontSpinnerAdapter to find the font position.
        val adapter = FontSpinnerAdapter(requireContext(), FontCatalog.fonts)
        requireView().findViewById<Spinner>(ResourceIds.fontStyle).adapter = adapter
        requireView().findViewById<Spinner>(ResourceIds.fontStyle).onItemSelectedListener =
            FontSelectionListener(this, adapter)
        // Each listener gets this fragment and an integer code, so one listener class serves
        // several controls. Here 0 goes to the decrease button and 1 to the increase button.
        requireView().findViewById<ImageView>(ResourceIds.fontSizeDecrease)
            .setOnClickListener(ModeStepClickListener(0, this))
        requireView().findViewById<ImageView>(ResourceIds.fontSizeIncrease)
            .setOnClickListener(ModeStepClickListener(1, this))
        requireView().findViewById<SeekBar>(ResourceIds.seekBarFontSize)
            .setOnSeekBarChangeListener(PrimarySizeSeekListener(this))
        requireView().findViewById<SwitchCompat>(ResourceIds.enable)
            .setOnCheckedChangeListener(DateToggleListener(0, this))
        requireView().findViewById<MaterialCheckBox>(ResourceIds.cbAmbient)
            .setOnCheckedChangeListener(DateToggleListener(1, this))
        // DateClickListener is shared by six controls with codes 0 to 5: 0 for the date format
        // button, 1 for the color button, 2 and 3 for the x buttons, and 4 and 5 for the y
        // buttons.
        requireView().findViewById<MaterialButton>(ResourceIds.colorPick)
            .setOnClickListener(DateClickListener(1, this))
        requireView().findViewById<ImageView>(ResourceIds.xDecrease)
            .setOnClickListener(DateClickListener(2, this))
        requireView().findViewById<ImageView>(ResourceIds.xIncrease)
            .setOnClickListener(DateClickListener(3, this))
        requireView().findViewById<ImageView>(ResourceIds.yDecrease)
            .setOnClickListener(DateClickListener(4, this))
        requireView().findViewById<ImageView>(ResourceIds.yIncrease)
            .setOnClickListener(DateClickListener(5, this))
        // The X and Y seek bars get different listener classes, though bindModel positions both
        // with the same 180 offset.
        requireView().findViewById<SeekBar>(ResourceIds.seekBarX)
            .setOnSeekBarChangeListener(PrimaryAngleSeekListener(this))
        requireView().findViewById<SeekBar>(ResourceIds.seekBarY)
            .setOnSeekBarChangeListener(PrimaryOffsetSeekListener(this))
        requireView().findViewById<MaterialButton>(ResourceIds.btnDateFormat)
            .setOnClickListener(DateClickListener(0, this))
        // Binds whatever value dateData already holds, so the controls are filled before the
        // observer in onActivityCreated is registered.
        observeModel()
    }

    fun bindModel(model: DateModel) {
        // isShow and fontSize are read with !!, so a date model with either of them null throws
        // NullPointerException here instead of showing defaults.
        requireView().findViewById<SwitchCompat>(ResourceIds.enable).isChecked = model.isShow!!
        if (model.isShow!!) {
            requireView().findViewById<LinearLayout>(ResourceIds.llContainerSetting).visibility =
                View.VISIBLE
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            requireView().findViewById<MaterialButton>(ResourceIds.colorPick).backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(model.color))
            requireView().findViewById<TextView>(ResourceIds.tvX).text = model.x.toString()
            // Offsets are shown raw in the label but shifted by 180 on the seek bar, whose
            // progress starts at 0. For example, x = -30 gives progress 150, and x = 0 gives 180.
            requireView().findViewById<SeekBar>(ResourceIds.seekBarX).progress = 180 + model.x
            requireView().findViewById<TextView>(ResourceIds.tvY).text = model.y.toString()
            requireView().findViewById<SeekBar>(ResourceIds.seekBarY).progress = 180 + model.y
            requireView().findViewById<SeekBar>(ResourceIds.seekBarFontSize).progress =
                model.fontSize!!
            requireView().findViewById<TextView>(ResourceIds.tvFontSize).text =
                model.fontSize.toString()
            requireView().findViewById<CheckBox>(ResourceIds.cbAmbient).isChecked =
                model.showAmbient
            requireView().findViewById<TextView>(ResourceIds.tvDateFormat).text = model.format
            // The spinner's adapter must stay a FontSpinnerAdapter or this cast fails; the position is
            // looked up from the model's font id.
            requireView().findViewById<Spinner>(ResourceIds.fontStyle).setSelection(
                (requireView().findViewById<Spinner>(ResourceIds.fontStyle).adapter as FontSpinnerAdapter).findPositionById(
                    model.fontId
                ),
                true
            )
        } else {
            // Only the container is hidden; the switch was already set to off, and the other
            // controls keep their last values.
            requireView().findViewById<LinearLayout>(ResourceIds.llContainerSetting).visibility =
                View.GONE
        }
    }

    fun observeModel() { // gọi lần đầu
        // If dateData holds no value yet, nothing is bound and the controls wait for the observer
        // to deliver the first model.
        viewModel.dateData.value?.let { bindModel(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
