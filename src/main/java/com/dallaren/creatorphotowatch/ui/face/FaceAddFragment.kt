/*
 * Hosts the editor for one photo watch face. It takes a face item from its arguments or from a
 * built-in default, seeds the shared SettingViewModel's live data from that item's setting model,
 * and embeds a preview and a settings child fragment that both receive the same item. Menu actions
 * lead to a delete confirmation or, for saving, to a premium check. A save shows a blocking
 * loading dialog, runs FaceSaveTask on a new thread and, in its callback, sends the settings to
 * the watch through the host MainActivity and writes the face to the activity-scoped
 * SettingsViewModel. EventBus registration spans onCreate to onDestroy, so send errors reach this
 * fragment as dialogs.
 */
package com.dallaren.creatorphotowatch.ui.face

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dallaren.creatorphotowatch.MainActivity
import com.dallaren.creatorphotowatch.R
import app.base.BaseFragment
import app.notification.BitmapUtils
import app.billing.BillingViewModel
import app.purchase.dao.BillingProduct
import com.dallaren.creatorphotowatch.data.model.BatteryModel
import com.dallaren.creatorphotowatch.data.model.DateModel
import com.dallaren.creatorphotowatch.data.model.DigitalModel
import com.dallaren.creatorphotowatch.data.model.HandModel
import com.dallaren.creatorphotowatch.data.model.ImageModel
import com.dallaren.creatorphotowatch.data.model.MarkerModel
import com.dallaren.creatorphotowatch.data.model.SettingModel
import com.dallaren.creatorphotowatch.data.model.WeatherModel
import app.settings.SettingsViewModel
import app.settings.data.SettingEntity
import com.dallaren.creatorphotowatch.services.ConstanstServices
import com.dallaren.creatorphotowatch.services.MessageEvent
import com.dallaren.creatorphotowatch.services.MessageGear
import app.review.LoadingDialogFragment
import app.faceadd.CancelDialogListener
import app.faceadd.CloseDialogListener
import app.faceadd.DeleteDialogListener
import app.faceadd.DismissDialogListener
import app.faceadd.FacePreviewFragment
import app.faceadd.FaceSaveTask
import app.faceadd.FaceSettingFragment
import app.faceadd.FaceStyleObserver
import app.faceadd.ListObserver
import app.faceadd.SettingViewModel
import unnamed.FaceAddClickListener
import com.dallaren.creatorphotowatch.ui.main.FaceItem
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.HashMap

class FaceAddFragment : BaseFragment() {

    private val TAG = "FaceAddFragment"
    /**
     * Chooses the save path in onOptionsItemSelected and the payload in saveSetting. It starts
     * false, so until something sets it a save goes through the upgrade dialog, and a save that
     * does run sends only the image section to the watch.
     */
    @JvmField var isPremium = false

    /**
     * Set in onAttach and used as the Glide context by encodeImageToBase64; because it is
     * lateinit, reading it before attach throws.
     */
    private lateinit var mcontext: Context

    @JvmField var billingProducts: List<BillingProduct> = emptyList()

    /**
     * Resolved once, on first access: the serializable "data" argument when present, otherwise a
     * default face parsed from the inline JSON below. The default has id -1, which the menu,
     * delete and save code treat as a face that is not yet stored, so it gets the create menu and
     * a save inserts a new row.
     */
    private val item: FaceItem by lazy {
        if (arguments?.getSerializable("data") != null) {
            arguments?.getSerializable("data") as FaceItem
        } else {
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
            val data = Gson().fromJson<FaceItem>(json, object : TypeToken<FaceItem>() {}.type)
            data
        }
    }



    /**
     * View model holding the setting models of the face
     */
    private val modelHolder: SettingViewModel by viewModel { parametersOf(item.settingModel) }


    private lateinit var previewFragment: FacePreviewFragment

    /**
     * Created in onViewCreated with this fragment as owner, so its premium flag and product list
     * are observed only while this editor exists.
     */
    lateinit var billingViewModel: BillingViewModel

    override fun getLayoutId(): Int  = R.layout.fragment_face_add
    /**
     * Maps view ids to views found in the current view hierarchy. It is cleared by clearViews and
     * onDestroyView so that a recreated view never receives views from the destroyed one.
     */
    private var viewCache:HashMap<Int,View?>?=null
    override fun clearViews()
    {
        viewCache?.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each live value falls back to a fresh default model when the item's section is null, so
        // the child fragments start from non-null models, and the !! on hand and marker data in
        // saveSetting holds for the values seeded here.
        modelHolder.run {
            val setting = item.settingModel

            // load initial data value
            imageData.value = setting.image ?: ImageModel()
            handData.value = setting.analog ?: HandModel()
            markerData.value = setting.marker ?: MarkerModel()
            digitalData.value = setting.digital ?: DigitalModel()
            batteryData.value = setting.battery ?: BatteryModel()
            dateData.value = setting.date ?: DateModel()
            weatherData.value = setting.weather ?: WeatherModel()
        }

        // The activity's model: a write started here outlives the editor, which goes back at once.
        settingData = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mcontext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and unregistered in onDestroy rather than with the view, so an error
        // event that arrives while the view is being recreated is still delivered.
        EventBus.getDefault().register(this)


    }

    /**
     * Ids -1 (the default face) and 0 both count as unsaved and get the create menu; any other id
     * means a stored face. For example, id 7 inflates menu_edit.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (item.id != -1 && item.id!=0)
            inflater.inflate(R.menu.menu_edit, menu)
        else
            inflater.inflate(R.menu.menu_create, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Handles each menu action and then always returns the base class result, so no branch here
     * marks an item as consumed on its own.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                alertDialog.setTitle("Delete this setting face")
                val message = resources.getString(R.string.confirm_delete_setting)
                alertDialog.setMessage(message)
                // Deletion is left to DeleteDialogListener, which receives this fragment; Cancel
                // only closes the dialog.
                alertDialog.setPositiveButton("Yes", DeleteDialogListener(this))
                alertDialog.setNegativeButton(android.R.string.cancel, CancelDialogListener.INSTANCE)

                alertDialog.show()
            }
            // the up arrow enabled in onViewCreated goes back, as on the other screens
            android.R.id.home -> hostActivity?.onBackPressed()
            R.id.action_save -> {
                // App Purchase
                if(isPremium)
                    triggerSave(this)
                else {
                    val alertDialog = AlertDialog.Builder(requireContext())
                    alertDialog.setTitle("Upgrade Premium Feature")
                    val message = resources.getString(R.string.free_feature)
                    alertDialog.setMessage(message)
                    alertDialog.setPositiveButton(
                        "Upgrade",
                        FaceAddClickListener(0, this))
                    alertDialog.setNegativeButton(
                        android.R.string.cancel,
                        CloseDialogListener.INSTANCE)
                    alertDialog.setNeutralButton("Set",
                        FaceAddClickListener(1, this))

                    alertDialog.show()
                }
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)

    }
    /**
     * Delivered on the main thread, which the dialog below needs. A successful send does nothing
     * here, a send error shows a message with an OK button, and any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedMessage(event: MessageEvent) {
        val type = event.type
        when (type) {
            ConstanstServices.getEVENT_SEND_SUCCESS() -> {
            }
            ConstanstServices.getEVENT_SEND_ERROR() -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                val message = context?.resources?.getString(R.string.face_watch_failed)
                alertDialog.setMessage(message)
                alertDialog.setNegativeButton(
                    android.R.string.ok,
                    DismissDialogListener.INSTANCE)
                alertDialog.show()
            }
        }
    }

    /**
     * Removes the stored face by id and leaves the editor. The entity carries only the face's id.
     * The unsaved default with id -1 is skipped, so then nothing is deleted and the screen stays
     * open.
     */
    fun deleteSetting(fragment: FaceAddFragment) {
        if (fragment.item.id != -1) {
            val settingEntity =
                SettingEntity("", "")
            settingEntity.id = fragment.item.id
            settingData.deleteSetting(settingEntity)
            fragment.hostActivity?.onBackPressed()
        }
    }

    private lateinit var dialogLoading: LoadingDialogFragment
    /**
     * The loading dialog is added as non-cancelable, so the user cannot dismiss it during the
     * save. The work then runs on a new thread started with FaceSaveTask, whose callback receives
     * the setting model that is sent to the watch.
     */
    private fun saveSetting() {
        dialogLoading = LoadingDialogFragment().apply {
            isCancelable = false
        }
        childFragmentManager.beginTransaction()
            .add(dialogLoading, "LoadingFragment")
            .commit()

        // The callback first sends to the watch. Without premium, it sends a SettingModel holding
        // only the image section and six nulls; otherwise it sends the model as received.
        Thread(FaceSaveTask(this) { model: SettingModel ->
            if(!isPremium){
                // Send only image, not include other data cause no subscription
                val noPaid = SettingModel(
                    model.image,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null)
                sendSettings(noPaid)
            } else{
                // Send full setting
                sendSettings(model)
            }

            // The stored model is built from the live view model, not from the callback's model.
            // Image, hand and marker are copied through cloneObject. Digital, battery, date and
            // weather are the live objects themselves, so writing sizePercent from the preview's
            // height ratios also changes the values the view model holds. Null hand or marker data
            // throws here.
            val built = SettingModel(
                modelHolder.imageData.value?.cloneObject(),
                modelHolder.handData.value!!.cloneObject(),
                modelHolder.markerData.value!!.cloneObject(),
                modelHolder.digitalData.value?.also {
                    it.sizePercent = previewFragment.getHourHeightRatio()
                },
                modelHolder.batteryData.value?.also {
                    it.sizePercent = previewFragment.getBatteryHeightRatio()
                },
                modelHolder.dateData.value?.also {
                    it.sizePercent = previewFragment.getDateHeightRatio()
                },
                modelHolder.weatherData.value?.also {
                    it.sizePercent = previewFragment.getWeatherHeightRatio()
                })

            // This pretty-printed JSON is what gets stored alongside the image path.
            val json = GsonBuilder().setPrettyPrinting().create().toJson(built)
            val coverFile = BitmapUtils.getCoverFile(
                previewFragment.requireContext(),
                previewFragment.findViewCached<ConstraintLayout>(R.id.coverFace)
            )
            // The rendered cover of the preview becomes the stored image. When no cover file comes
            // back, the background image url is used instead, and a null url there throws.
            var imageUrl = coverFile?.absolutePath
            if (imageUrl == null)
                imageUrl = modelHolder.imageData.value?.image!!

            // Same rule as the menu. For example, id 12 deletes the old cover file if it still
            // exists on disk and updates row 12, while ids -1 and 0 insert a new row.
            if (item.id != -1 && item.id != 0) {
                val previousImageUrl =item.image
                val previousImageFile = File(previousImageUrl)
                if (previousImageFile.exists()) {
                    previousImageFile.delete()
                    BitmapUtils.deleteImage(requireContext(), item.image)
                }

                // save to database
                val settingEntity =
                    SettingEntity(imageUrl, json)
                settingEntity.id = item.id
                settingData.updateSetting(settingEntity)
            } else {
                // save to database
                val settingEntity = SettingEntity(imageUrl, json)
                settingData.createSetting(settingEntity)
            }
            // Dismissing the dialog and going back are the last steps, so the editor closes only
            // after the database call has been issued.
            dialogLoading.dismiss()
            hostActivity?.onBackPressed()

        }).start()
    }


    companion object {

        /**
         * Static entry point for the listener classes, which cannot reach the private saveSetting.
         */
        @JvmStatic fun triggerSave(fragment: FaceAddFragment) {
            fragment.saveSetting()
        }

        /**
         * Loads the image at the given url as a 512x512 bitmap and encodes it to base 64.
         * Blocks until the image is loaded, so it must not be called on the ui thread.
         */
        @JvmStatic fun FaceAddFragment.encodeImageToBase64(url: String):String {
            val futureTarget = Glide.with(mcontext).asBitmap().load(url).submit(512, 512)
            val bitmap = futureTarget.get() as Bitmap


            // Clearing the target after conversion releases the bitmap back to Glide, and the also
            // block keeps the encoded string as the return value.
            return BitmapUtils.convertToBase64(bitmap).also { Glide.with(mcontext).clear(futureTarget) }

        }
        /**
         * Sends the settings twice. First the JSON is wrapped as the payload of a MessageGear
         * tagged "settings" and serialized again for sendData. Then it is written to
         * photo_maker.json in the external cache, replacing any earlier copy, and passed to
         * sendFile. The host must be MainActivity, since each cast throws otherwise. Every send
         * also records an event for the in-app review prompt.
         */
        private fun FaceAddFragment.sendSettings(dataSend:SettingModel){
            val sendSetting = GsonBuilder().setPrettyPrinting().create().toJson(dataSend)
            (hostActivity as MainActivity).consumerFactory.run {
                val messageGear = MessageGear("settings", sendSetting)
                val jsonField = Gson().toJson(messageGear)
                this.sendData(jsonField)

                // Write the setting file and send it
                val settingFile =
                    File(requireContext().externalCacheDir, "photo_maker.json")
                settingFile.writeBytes(sendSetting.toByteArray())
                (hostActivity as MainActivity).consumerFactory.run {
                    this.sendFile(settingFile.absolutePath)
                }

                // rate app
                (hostActivity as MainActivity).appReview.trackEvents()
            }
        }

        /**
         * These accessors let the Java-callable observer and listener classes read private state.
         * getPreviewFragmentOf throws before onViewCreated has assigned the preview.
         */
        @JvmStatic fun getModelHolderOf(fragment: FaceAddFragment) = fragment.modelHolder
        @JvmStatic fun getFaceItemOf(fragment: FaceAddFragment) = fragment.item
        @JvmStatic fun getPreviewFragmentOf(fragment: FaceAddFragment) = fragment.previewFragment

        /** The editor that holds [fragment]: the preview, the tabs and the sheets share its view model. */
        @JvmStatic fun editorOf(fragment: Fragment): FaceAddFragment =
            fragment as? FaceAddFragment ?: editorOf(fragment.requireParentFragment())
    }

    /**
     * Assigned in onActivityCreated; deleteSetting and saveSetting use it and would throw if run
     * before then.
     */
    private lateinit var settingData: SettingsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        // Set up the ActionBar.
        findViewCached<Toolbar>(R.id.toolbar).setTitleTextColor(ContextCompat.getColor(requireContext(),R.color.md_white_1000))
        findViewCached<Toolbar>(R.id.toolbar).title = "Photo Face"
        hostActivity?.setSupportActionBar(findViewCached(R.id.toolbar))


        // Any failure while enabling the up arrow is only logged, so the screen still opens, just
        // without the arrow.
        try {
            hostActivity?.supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "Error in set display home as up enabled.")
        }
        // Preview and settings each get the same item under "data" and are added in separate
        // transactions. previewFragment is stored before its commit, which runs later, so
        // saveSetting can reach it through the field, but its views exist only once that commit
        // has run.
        val fragmentA = FacePreviewFragment().apply {
            val bundle = bundleOf("data" to item)
            arguments = bundle
        }
        previewFragment = fragmentA

        childFragmentManager.beginTransaction().apply {
            add(
                R.id.fragFacePreview,
                previewFragment,
                "FacePreviewFragment"
            )
        }.commit()

            val fragmentB = FaceSettingFragment().apply {
                val bundle = bundleOf("data" to item)
                arguments = bundle
            }

            childFragmentManager.beginTransaction().apply {
                add(
                    R.id.fragFaceSetting,
                    fragmentB,
                    "FaceSettingFragment"
                )
            }.commit()


            // Scoped to this fragment, not the activity. Both observers use the view lifecycle, so
            // they stop when the view is destroyed and are added again when it is recreated.
            billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)

            // Check the if ever bought ?
            billingViewModel.isPremium.observe(viewLifecycleOwner, FaceStyleObserver(this))

            billingViewModel.items.observe(viewLifecycleOwner, ListObserver(this))

    }



    /**
     * Returns the cached view for an id and looks it up in the current view when it is absent.
     * Before the view exists, or after it is destroyed, the unchecked cast returns null even for a
     * non-null T. An id that is not found stores null and is searched for again on the next call.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewCached(id:Int): T {
        if (viewCache == null)
        {
            viewCache = HashMap();
        }

        var res = viewCache!![id]

        if (res == null)
        {
            val rootView = view ?: return null as T
            res = rootView.findViewById<View>(id)
            viewCache!![id] = res;
        }

        return res as T;
    }

}
