/*
 * Edits the digital-clock section of a watch face setting and keeps its controls in step with a
 * shared SettingViewModel. The view model is scoped to the editor fragment returned by
 * FaceAddFragment.editorOf. It is seeded with the settingModel of the face item from the
 * arguments, or of a built-in default face. Observed digitalData goes to a DigitalModelObserver,
 * and bindModel writes a DigitalModel into the widgets. In the other direction, each control's
 * listener gets an integer code and this fragment and writes user edits back to the view model.
 * The font spinner adapter must be installed before any binding, because bindModel casts it back.
 */
package app.faceadd

import android.app.Activity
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
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallaren.creatorphotowatch.R
import com.dallaren.creatorphotowatch.data.model.DigitalModel
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment
import com.dallaren.creatorphotowatch.ui.main.FaceItem
import net.mm2d.color.chooser.ColorChooserDialog
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.listener.DigitalClickListener
import app.listener.DigitalToggleListener
import app.listener.ModelStepClickListener

class DigitalFaceFragment : BaseFragment(), ColorChooserDialog.Callback {

    /**
     * A lambda rather than a value, so the face item, and with it the arguments, is read only when
     * Koin actually builds the view model.
     */
    private val paramsSupplier = { parametersOf(faceItemLazy.value.settingModel) }


    /**
     * The view model is owned by the editor fragment, not this one, so it lives as long as the
     * editor and other fragments under the same owner can get the same instance. NONE skips
     * locking, so first access must come from one thread.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE){ getViewModel<SettingViewModel>(owner = { ViewModelOwner.from(FaceAddFragment.editorOf(this)) }, parameters = paramsSupplier) }

    val viewModel: SettingViewModel
        get() = viewModelLazy.value

    // Uses the face passed in the "data" argument, or a default face otherwise
    private val faceItemLazy: Lazy<FaceItem> = lazy { if (arguments?.getSerializable("data") != null) {  arguments?.getSerializable("data") as FaceItem  }else { Gson().fromJson(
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
        
    """, object : TypeToken<FaceItem>() {}.type)}
    }

    @JvmField val fontType = 1
    /**
     * Type code passed to setColor; the font listener for this screen passes the same 4 to
     * setFontId.
     */
    private val colorType = 4

    override fun getLayoutId() = R.layout.fragment_face_digital

    /**
     * dialogId is not checked, so any confirmed chooser dialog reporting to this fragment sets the
     * digital color; cancelled dialogs change nothing.
     */
    override fun onColorSelected(dialogId: Int, resultCode: Int, color: Int) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Masking drops the alpha byte, so opaque 0xFF336699 (negative as an Int) becomes 0x336699
        // and is formatted as "#336699".
        val hexColor = String.format("#%06X", 0xFFFFFF and color)
        viewModel.setColor(hexColor, colorType)
    }

    fun applyCurrentModel() {
        // let is called without a null check, so the !! throws if digitalData has no value yet.
        viewModel.digitalData.value.let { bindModel(it!!) }
    }

    /**
     * Copies one model into every control. isShow and fontSize must be non-null, and model.color
     * must be a string Color.parseColor accepts.
     */
    fun bindModel(model: DigitalModel) {
        //SetModel Start
        requireView().findViewById<SwitchCompat>(R.id.enable).isChecked = model.isShow!!

        // When the section is hidden, only the container is collapsed and the other widgets keep
        // whatever they showed before.
        if (model.isShow!!) {
            requireView().findViewById<LinearLayout>(R.id.llContainer).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.colorPick).backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(model.color))
            requireView().findViewById<TextView>(R.id.tvX).text = model.x.toString()
            // Offsets are signed but the bar works from zero, so x = -20 maps to progress 160 and
            // x = 0 to 180.
            requireView().findViewById<SeekBar>(R.id.seekBarX).progress = model.x + 180
            requireView().findViewById<TextView>(R.id.tvY).text = model.y.toString()
            requireView().findViewById<SeekBar>(R.id.seekBarY).progress = model.y + 180
            requireView().findViewById<MaterialCheckBox>(R.id.cbMilitary).isChecked = model.isMilitary
            // Only type 2 checks the box; every other type value leaves it unchecked.
            requireView().findViewById<MaterialCheckBox>(R.id.cbType).isChecked = model.type == 2
            requireView().findViewById<SeekBar>(R.id.seekBarFontSize).progress = model.fontSize!!
            requireView().findViewById<TextView>(R.id.tvFontSize).text = model.fontSize.toString()
            requireView().findViewById<MaterialCheckBox>(R.id.cbAmbient).isChecked = model.showAmbient
            // Relies on the adapter set in onViewCreated being a FontSpinnerAdapter.
            requireView().findViewById<Spinner>(R.id.fontStyle).setSelection((requireView().findViewById<Spinner>(R.id.fontStyle).adapter as FontSpinnerAdapter).findPositionById(model.fontId),true)

            //SetModel End
        } else {
            requireView().findViewById<LinearLayout>(R.id.llContainer).visibility = View.GONE
        }
    }

    /**
     * Uses viewLifecycleOwner so the observer is dropped in onDestroyView. This runs after
     * onViewCreated, so the font adapter is already set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.digitalData.observe(viewLifecycleOwner, DigitalModelObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FontSpinnerAdapter(requireContext(), FontCatalog.fonts)
        // The adapter must be in place before applyCurrentModel, which casts it back to
        // FontSpinnerAdapter.
        requireView().findViewById<Spinner>(R.id.fontStyle).adapter = adapter;
        requireView().findViewById<Spinner>(R.id.fontStyle).onItemSelectedListener= DigitalFontSelectionListener(this,adapter)
        // Codes 0 and 1 tell the shared step listener to decrease or increase the font size.
        requireView().findViewById<ImageView>(R.id.fontSizeDecrease).setOnClickListener(ModelStepClickListener(0,this))
        requireView().findViewById<ImageView>(R.id.fontSizeIncrease).setOnClickListener(ModelStepClickListener(1,this))
        requireView().findViewById<SeekBar>(R.id.seekBarFontSize).setOnSeekBarChangeListener(SecondarySizeSeekListener(this))
        // Toggle codes: 0 enable switch, 1 military time, 2 type, 3 ambient.
        requireView().findViewById<SwitchCompat>(R.id.enable).setOnCheckedChangeListener(DigitalToggleListener(0,this))
        requireView().findViewById<MaterialCheckBox>(R.id.cbMilitary).setOnCheckedChangeListener(DigitalToggleListener(1,this))
        requireView().findViewById<MaterialCheckBox>(R.id.cbType).setOnCheckedChangeListener(DigitalToggleListener(2,this))
        requireView().findViewById<MaterialCheckBox>(R.id.cbAmbient).setOnCheckedChangeListener(DigitalToggleListener(3,this))
        // Click codes: 0 opens the color picker, 1 to 4 step x down, x up, y down and y up.
        requireView().findViewById<MaterialButton>(R.id.colorPick).setOnClickListener(DigitalClickListener(0,this))
        requireView().findViewById<ImageView>(R.id.xDecrease).setOnClickListener(DigitalClickListener(1,this))
        requireView().findViewById<ImageView>(R.id.xIncrease).setOnClickListener(DigitalClickListener(2,this))
        requireView().findViewById<ImageView>(R.id.yDecrease).setOnClickListener(DigitalClickListener(3,this))
        requireView().findViewById<ImageView>(R.id.yIncrease).setOnClickListener(DigitalClickListener(4,this))
        // X and Y use different seek listener classes; each receives the fragment and reaches the
        // model through it.
        requireView().findViewById<SeekBar>(R.id.seekBarX).setOnSeekBarChangeListener(SecondaryAngleSeekListener(this))
        requireView().findViewById<SeekBar>(R.id.seekBarY).setOnSeekBarChangeListener(SecondaryOffsetSeekListener(this))
        // Listeners are attached before binding, so the state changes made by bindModel on the
        // switch, check boxes, seek bars and spinner can reach those listeners as well.
        applyCurrentModel()
    }

}
