/*
 * Renders a live preview of a watch face from settings held in a shared view model. Each update
 * method shows or hides one layer's container and, when the layer is shown, styles or loads its
 * content. Observers registered in onActivityCreated pass later edits through, and a first full
 * pass is posted from onCreate. Positions use a 360-unit design space measured from the watch
 * centre and are scaled by watchWidth / 360. Repositioning is skipped while a view still has zero
 * width, because it has not been measured yet.
 */
package app.faceadd

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.base.BaseFragment
import app.notification.FontCatalog
import app.photo.types.FaceItemTypeToken
import app.resources.ResourceIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.dallaren.creatorphotowatch.R
import com.dallaren.creatorphotowatch.data.model.BatteryModel
import com.dallaren.creatorphotowatch.data.model.DateModel
import com.dallaren.creatorphotowatch.data.model.DigitalModel
import com.dallaren.creatorphotowatch.data.model.HandModel
import com.dallaren.creatorphotowatch.data.model.ImageModel
import com.dallaren.creatorphotowatch.data.model.MarkerModel
import com.dallaren.creatorphotowatch.data.model.WeatherModel
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment
import com.dallaren.creatorphotowatch.ui.main.FaceItem
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Date

class FacePreviewFragment : BaseFragment() {

    /**
     * The view model is owned by the fragment that FaceAddFragment.editorOf returns, so this
     * preview shares its instance with that editor. Its constructor parameter reads
     * faceItem.settingModel, which triggers the lazy faceItem on first access.
     */
    private val settingsViewModel: SettingViewModel by viewModel(owner = { ViewModelOwner.from(FaceAddFragment.editorOf(this)) }) { parametersOf(faceItem.settingModel) }
    /**
     * Computed once on first access: the "data" serializable argument cast to FaceItem if present,
     * otherwise the inline fallback JSON below.
     */
    private val faceItem: FaceItem by lazy {
        if (arguments?.getSerializable("data") != null)
            arguments?.getSerializable("data") as FaceItem
        else {
            // Fallback face shown when no item was passed in the arguments
            val json = """
        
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
        
    """
            // The type token gives Gson the target type, so the parsed object comes back as a
            // FaceItem with the settings shown above.
            return@lazy Gson().fromJson(json, FaceItemTypeToken().type)
        }
    }

    /**
     * Watch width in pixels; it stays 0 until onCreate reads the width_watch dimension.
     */
    private var watchWidth: Float = 0.0f
    /**
     * Pixels per design unit, for example watchWidth 720 px gives scale 2, so a stored x of 30
     * moves a view 60 px.
     */
    private var scale: Float = 1.0f

    override fun getLayoutId() = R.layout.fragment_face_preview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These must be set before any update method runs, since applyTextStyle and updateDigital
        // position views with them.
        watchWidth = requireContext().resources.getDimension(R.dimen.width_watch)
        scale = watchWidth / 360
        // Posting defers the first full pass to a later main-thread message, after the view
        // exists. If hostActivity is null, no initial pass is made here.
        hostActivity?.window?.decorView?.post {
            applyAllSettings()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each observer receives this fragment. LiveData also hands an observer the current value
        // when it becomes active, not only later changes.
        settingsViewModel.dateData.observe(viewLifecycleOwner, DateModelObserver(this))
        settingsViewModel.batteryData.observe(viewLifecycleOwner, BatteryModelObserver(this))
        settingsViewModel.digitalData.observe(viewLifecycleOwner, DigitalModelUpdateObserver(this))
        settingsViewModel.imageData.observe(viewLifecycleOwner, ImageModelObserver(this))
        settingsViewModel.markerData.observe(viewLifecycleOwner, MarkerModelObserver(this))
        settingsViewModel.handData.observe(viewLifecycleOwner, HandModelObserver(this))
        settingsViewModel.weatherData.observe(viewLifecycleOwner, WeatherModelObserver(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets colour, font and size, then centres the view in the watch area and offsets it by the
     * scaled design position. For example, with watchWidth 360 (scale 1), a 100×40 view and x=20,
     * y=-30: startX=130, startY=160, so the view lands at (150, 130).
     */
    private fun applyTextStyle(
        textView: TextView,
        color: String,
        fontRes: Int,
        fontSize: Int,
        x: Int,
        y: Int
    ) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an empty one.
        textView.setTextColor(Color.parseColor(color))
        textView.typeface = ResourcesCompat.getFont(requireContext(), fontRes)
        // TextView.textSize is in scaled pixels, so fontSize is not multiplied by scale the way
        // the position is.
        textView.textSize = fontSize.toFloat()

        // An unmeasured view (width 0) keeps its previous position, and only its style changes.
        if (textView.width > 0) {
            val scale = scale
            val startX = watchWidth / 2 - textView.width / 2f
            val startY = watchWidth / 2 - textView.height / 2f
            val endX = x * scale
            val endY = y * scale
            textView.x = endX + startX
            textView.y = endY + startY
        }
    }

    /**
     * Every image loaded here is cropped to a circle by Glide before it is shown.
     */
    private fun loadImage(imageView: ImageView, image: String?) {
        Glide.with(requireContext())
            .load(image)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }

    fun updateDate(model: DateModel) {
        // A null isShow throws here. A hidden layer uses INVISIBLE, so it keeps its layout space,
        // and the method returns before any styling.
        if (model.isShow!!) {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerDate).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerDate).visibility =
                View.INVISIBLE
            return
        }
        val fontItem = FontCatalog.fontItem(model.fontId)
        requireView().findViewById<TextView>(ResourceIds.tvDate).apply {
            // Swaps the letter meanings in order: every 'd' becomes 'E' (day name), then every 'D'
            // becomes 'd' (day of month). So "d D MMM" becomes "E d MMM". Reversing the two
            // replaces would turn both letters into 'E'.
            val formatDate = model.format.replace('d', 'E').replace('D', 'd')
            // Formats the current time with the default locale each time the method is called.
            text = SimpleDateFormat(formatDate).format(Date().time).toString()
        }
        applyTextStyle(
            requireView().findViewById(ResourceIds.tvDate), model.color!!,
            fontItem.fontStyle!!, model.fontSize!!,
            model.x,
            model.y
        )
    }

    /**
     * Hour, minute and separator share one typeface, colour and size. The AM label uses half that
     * size. Type 2 stacks the digits vertically without the separator, type 1 lays them out in a
     * row with the separator, and any other type leaves the orientation unchanged.
     */
    fun updateDigital(model: DigitalModel) {
        if (model.isShow!!) {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerDigital).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerDigital).visibility =
                View.INVISIBLE
            return
        }
        val fontItem = FontCatalog.fontItem(model.fontId)
        val typeface = ResourcesCompat.getFont(requireContext(), fontItem.fontStyle!!)
        val color = Color.parseColor(model.color)
        val fontSize = model.fontSize!!.toFloat()

        requireView().findViewById<TextView>(ResourceIds.tvHour).setTextColor(color)
        requireView().findViewById<TextView>(ResourceIds.tvHour).typeface = typeface
        requireView().findViewById<TextView>(ResourceIds.tvHour).textSize = fontSize

        requireView().findViewById<TextView>(ResourceIds.tvMinute).setTextColor(color)
        requireView().findViewById<TextView>(ResourceIds.tvMinute).typeface = typeface
        requireView().findViewById<TextView>(ResourceIds.tvMinute).textSize = fontSize

        requireView().findViewById<TextView>(ResourceIds.tvSeparate).setTextColor(color)
        requireView().findViewById<TextView>(ResourceIds.tvSeparate).typeface = typeface
        requireView().findViewById<TextView>(ResourceIds.tvSeparate).textSize = fontSize

        // The inline AM label appears only when isMilitary is true and type is 1. Otherwise it is
        // GONE, so it takes no space in the row.
        if (model.isMilitary && model.type == 1) {
            requireView().findViewById<TextView>(ResourceIds.tvAM).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ResourceIds.tvAM).setTextColor(color)
            requireView().findViewById<TextView>(ResourceIds.tvAM).typeface = typeface
            requireView().findViewById<TextView>(ResourceIds.tvAM).textSize = fontSize / 2
        } else {
            requireView().findViewById<TextView>(ResourceIds.tvAM).visibility = View.GONE
        }
        when {
            model.type == 2 -> {
                requireView().findViewById<TextView>(ResourceIds.tvSeparate).visibility = View.GONE
                requireView().findViewById<LinearLayout>(ResourceIds.contentDigital).orientation =
                    LinearLayout.VERTICAL
            }
            model.type == 1 -> {
                requireView().findViewById<TextView>(ResourceIds.tvSeparate).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(ResourceIds.contentDigital).orientation =
                    LinearLayout.HORIZONTAL
            }
        }



        // The digital block is positioned like applyTextStyle does, around its own measured width
        // and height.
        if (requireView().findViewById<LinearLayout>(ResourceIds.contentDigital).width > 0) {
            val startX = watchWidth / 2 -
                    requireView().findViewById<LinearLayout>(ResourceIds.contentDigital).width / 2f
            val startY = watchWidth / 2 -
                    requireView().findViewById<LinearLayout>(ResourceIds.contentDigital).height / 2f
            val endX = model.x * scale
            val endY = model.y * scale
            requireView().findViewById<LinearLayout>(ResourceIds.contentDigital).x = endX + startX
            requireView().findViewById<LinearLayout>(ResourceIds.contentDigital).y = endY + startY
            if (model.type == 2 && model.isMilitary) {
                // Posted so the label is placed on a later main-thread message, after the
                // visibility and orientation changes above have gone through layout. Its y centres
                // it on the block's vertical middle, and its x sits 8 px right of the block, for
                // example block x=100, width=120 gives label x=228.
                Handler().post {
                    requireView().findViewById<LinearLayout>(ResourceIds.contentAM).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(ResourceIds.tvAMVertical)
                        .setTextColor(color)
                    requireView().findViewById<TextView>(ResourceIds.tvAMVertical).typeface =
                        typeface
                    requireView().findViewById<TextView>(ResourceIds.tvAMVertical).textSize =
                        fontSize / 2
                    requireView().findViewById<TextView>(ResourceIds.tvAMVertical).y =
                        requireView().findViewById<LinearLayout>(ResourceIds.contentDigital).y +
                                requireView().findViewById<LinearLayout>(ResourceIds.contentDigital).height / 2f -
                                requireView().findViewById<TextView>(ResourceIds.tvAMVertical).height / 2f
                    requireView().findViewById<TextView>(ResourceIds.tvAMVertical).x =
                        requireView().findViewById<LinearLayout>(ResourceIds.contentDigital).x +
                                requireView().findViewById<LinearLayout>(ResourceIds.contentDigital).width + 8
                }
            } else {
                // This branch runs only when the block has been measured, so with width 0,
                // contentAM keeps whatever visibility it had.
                requireView().findViewById<LinearLayout>(ResourceIds.contentAM).visibility =
                    View.GONE
            }
        }

    }

    fun updateBattery(model: BatteryModel) {
        if (model.isShow!!) {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerBattery).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerBattery).visibility =
                View.INVISIBLE
            return
        }
        val fontItem = FontCatalog.fontItem(model.fontId)
        applyTextStyle(
            requireView().findViewById(ResourceIds.tvBattery), model.color!!,
            fontItem.fontStyle!!, model.fontSize!!,
            model.x,
            model.y
        )
    }

    fun updateWeather(model: WeatherModel) {
        if (model.isShow!!) {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerWeather).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerWeather).visibility =
                View.INVISIBLE
            return
        }
        // The label is the celsius string unless isF selects the fahrenheit one.
        var tempture = resources.getString(R.string.celsius)
        if (model.isF) {
            tempture = resources.getString(R.string.fahrenheit)
        }
        requireView().findViewById<TextView>(ResourceIds.tvWeather).apply {
            text = tempture
        }
        // Unlike the date and battery paths, fontId is asserted non-null here.
        val fontItem = FontCatalog.fontItem(model.fontId!!)
        applyTextStyle(
            requireView().findViewById(ResourceIds.tvWeather), model.color!!,
            fontItem.fontStyle!!, model.fontSize!!,
            model.x,
            model.y
        )
    }

    fun updateHands(model: HandModel) {
        // Hand images are loaded only when the layer is shown. Hiding uses GONE, which also
        // removes the layer from layout.
        if (model.isShow!!) {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerAnalog).visibility =
                View.VISIBLE
            loadImage(requireView().findViewById(ResourceIds.hhImage), model.hh)
            loadImage(requireView().findViewById(ResourceIds.mmImage), model.mm)
        } else {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerAnalog).visibility =
                View.GONE
        }
    }

    fun updateImage(model: ImageModel) {
        // The background is hidden with INVISIBLE, keeping its space, and is reloaded on every
        // update while it is shown.
        if (model.isShow!!) {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerImage).visibility =
                View.VISIBLE
            loadImage(requireView().findViewById(ResourceIds.bgImage), model.image)
        } else {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerImage).visibility =
                View.INVISIBLE
        }
    }

    fun updateMarker(model: MarkerModel) {
        // Marker images load only when shown, and a hidden marker is GONE rather than INVISIBLE.
        if (model.isShow!!) {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerMarker).visibility =
                View.VISIBLE
            loadImage(requireView().findViewById(ResourceIds.markerImage), model.marker)
        } else {
            requireView().findViewById<ConstraintLayout>(ResourceIds.containerMarker).visibility =
                View.GONE
        }
    }

    private fun applyAllSettings() {
        // Each LiveData must already hold a value, or the !! throws. The order is date, battery,
        // digital, image, marker, hands, weather, and each call reads the current view, so this
        // must run while the view exists.
        updateDate(settingsViewModel.dateData.value!!)
        updateBattery(settingsViewModel.batteryData.value!!)
        updateDigital(settingsViewModel.digitalData.value!!)
        updateImage(settingsViewModel.imageData.value!!)
        updateMarker(settingsViewModel.markerData.value!!)
        updateHands(settingsViewModel.handData.value!!)
        updateWeather(settingsViewModel.weatherData.value!!)
    }

    //#region API

    fun getBatteryHeightRatio(): Float {
        // Measured height divided by watch width, for example 48 / 480 = 0.1. The result is 0
        // until the view has been laid out. The other ratio getters below work the same way for
        // their own views.
        return requireView().findViewById<TextView>(ResourceIds.tvBattery).height / watchWidth
    }

    fun getWeatherHeightRatio(): Float {
        return requireView().findViewById<TextView>(ResourceIds.tvWeather).height / watchWidth
    }

    fun getDateHeightRatio(): Float {
        return requireView().findViewById<TextView>(ResourceIds.tvDate).height / watchWidth
    }

    fun getHourHeightRatio(): Float {
        return requireView().findViewById<TextView>(ResourceIds.tvHour).height / watchWidth
    }

    /** The view with this id in the preview, or null before the view exists. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewCached(id: Int): T = view?.findViewById<View>(id) as T

    //#endregion


}
