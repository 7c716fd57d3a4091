/*
 * Drives the analog-hands page of a face editor: it lists every hand set found under the "hand"
 * assets folder in a 4-column grid and writes the user's choices into the handData of a
 * SettingViewModel. A tap on a grid cell stores that set's hour and minute image paths. An enable
 * switch and an ambient checkbox set isShow and showAmbient. Each handler changes the current
 * handData object in place and then assigns it back, so observers are told of the change. The view
 * model is seeded from the FaceItem argument, or from the built-in default JSON when none is
 * given.
 */
package app.faceadd

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagepick.HandImageAdapter
import app.resources.ResourceIds
import app.base.BaseFragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallaren.creatorphotowatch.R
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment
import com.dallaren.creatorphotowatch.ui.main.FaceItem
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

// Default face used when no FaceItem is passed in the arguments
private const val stringJson =
    "\n        \n        {\n           \"settingModel\": {\n                \"image\": {\n                    \"isShow\": true,\n                    \"image\": \"file:///android_asset/bg/23.png\"\n                },\n                \"analog\": {\n                    \"isShow\": true,\n                    \"hh\": \"file:///android_asset/hand/6/hh.png\",\n                    \"mm\": \"file:///android_asset/hand/6/mm.png\"\n                },\n                \"marker\": {\n                    \"isShow\": false,\n                    \"marker\": \"file:///android_asset/marker/360_fashion.png\"\n                },\n                \"digital\": {\n                    \"isShow\": false,\n                    \"color\": \"#ffffff\",\n                    \"fontSize\": 30,\n                    \"fontId\": 0,\n                    \"x\": 0,\n                    \"y\": 0,\n                    \"type\": 1,\n                    \"isMilitary\": true,\n                    \"size\": \"medium\",\n                    \"sizePercent\": 0\n                },\n                \"date\": {\n                    \"isShow\": false,\n                    \"color\": \"#ffffff\",\n                    \"fontSize\": 30,\n                    \"fontId\": 0,\n                    \"x\": 0,\n                    \"y\": 0,\n                    \"size\": \"small\",\n                    \"sizePercent\": 0\n                },\n                \"battery\": {\n                    \"isShow\": false,\n                    \"color\": \"#ffffff\",\n                    \"fontSize\": 30,\n                    \"fontId\": 0,\n                    \"x\": 0,\n                    \"y\": 0,\n                    \"size\": \"small\",\n                    \"sizePercent\": 0\n                }\n           },\n           \"image\": \"https://images.unsplash.com/photo-1513151233558-d860c5398176?ixlib=rb-1.2.1&w=1000&q=80\",\n           \"id\": -1\n        }\n        \n    "

class FaceAnalogFragment : BaseFragment() {
    /**
     * The view model is scoped to whatever FaceAddFragment.editorOf returns for this fragment, so
     * every fragment that resolves to the same owner gets the same SettingViewModel instance. The
     * settingModel parameter only matters when that instance is first created. Later fragments get
     * the existing state and their own faceItem is not used.
     */
    private val viewModel: SettingViewModel by viewModel(owner = { ViewModelOwner.from(FaceAddFragment.editorOf(this)) }) {
        parametersOf(faceItem.settingModel)
    }

    /**
     * The default JSON is used in two cases: when there are no arguments at all, and when the
     * arguments have no "data" entry. A "data" value that is not a FaceItem fails the cast and
     * throws instead of falling back.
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

    /**
     * These three fields are set only in onViewCreated. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hourImages: List<String>
    private lateinit var minuteImages: List<String>
    private lateinit var analogAdapter: HandImageAdapter
    private val assetFolder = "hand"

    override fun getLayoutId() = R.layout.fragment_face_analog

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lists are mapped from this one folder list, so index i in hourImages and
        // minuteImages always names the same set.
        // A listing may name the files inside each set folder ("5/hh.png"): only the folder counts.
        val handFolders = requireContext().assets.list(assetFolder)!!.map { it.substringBefore('/') }.distinct().toMutableList()

        hourImages = handFolders.map {
            "file:///android_asset/${assetFolder}/$it/hh.png"
        }


        minuteImages = handFolders.map {
            "file:///android_asset/${assetFolder}/$it/mm.png"
        }

        // The adapter takes two lists that run side by side, with hour paths in items and minute
        // paths in handItems. It therefore hands back both paths of one set for a single position.
        analogAdapter = HandImageAdapter(requireContext())
        analogAdapter.items.clear()
        analogAdapter.items.addAll(hourImages)
        analogAdapter.handItems.addAll(minuteImages)
        analogAdapter.notifyDataSetChanged()

        // Four columns means, for example, that 10 hand sets fill three rows, with two cells in
        // the last row.
        val layoutManager = GridLayoutManager(requireContext(), 4)

        requireView().findViewById<RecyclerView>(ResourceIds.imageList).let {
            it.layoutManager = layoutManager
            it.itemAnimator = DefaultItemAnimator()
            it.isNestedScrollingEnabled = false
            it.adapter = analogAdapter
            analogAdapter.listener = object :
                HandImageAdapter.OnHandImageClickListener {

                // Setting selectedPosition and then calling notifyDataSetChanged rebinds every
                // cell. This lets the cell that was selected before lose its highlight as well as
                // the new one gain it.
                override fun onItemClick(view: View?, imageHH: String, imageMM: String, imagePosition: Int) {
                    analogAdapter.selectedPosition = imagePosition
                    analogAdapter.notifyDataSetChanged()

                    viewModel.handData.value!!.hh = imageHH
                    viewModel.handData.value!!.mm = imageMM
                    // Assigning the same object back still notifies observers, because LiveData
                    // does not compare the old and new values.
                    viewModel.handData.value = viewModel.handData.value
                }
            }
        }

        requireView().findViewById<SwitchCompat>(ResourceIds.enable)
            .setOnCheckedChangeListener { _, isChecked ->
                lifecycleScope.launchWhenCreated {
                    // Switching off while the ambient box is unchecked forces the box on. At least
                    // one of the two controls therefore stays on.
                    if (!isChecked && !requireView().findViewById<MaterialCheckBox>(
                            ResourceIds.cbAmbient
                        ).isChecked
                    ) {
                        // Since isChecked is false on this branch, !isChecked is true. Setting it
                        // on programmatically runs the checkbox listener below, which sets
                        // showAmbient to true.
                        requireView().findViewById<MaterialCheckBox>(ResourceIds.cbAmbient).isChecked = !isChecked
                    }
                    // handData must hold a value; it is changed in place and then set again.
                    viewModel.handData.value!!.isShow = isChecked
                    viewModel.handData.value = viewModel.handData.value
                }
            }

        requireView().findViewById<MaterialCheckBox>(
            ResourceIds.cbAmbient
        ).setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launchWhenCreated {
                // This mirrors the switch rule. Unchecking ambient while the switch is off turns
                // the switch back on, and that runs the switch listener, which sets isShow to
                // true.
                if (!isChecked && !requireView().findViewById<SwitchCompat>(ResourceIds.enable).isChecked) {
                    requireView().findViewById<SwitchCompat>(ResourceIds.enable).isChecked = true
                }
                // Both listeners run their work in launchWhenCreated. The update is therefore held
                // back until the lifecycle is at least CREATED, and the forced change to the other
                // control lands before or after this line depending on dispatch.
                viewModel.handData.value!!.showAmbient = isChecked
                viewModel.handData.value = viewModel.handData.value
            }
        }

        // Registered against viewLifecycleOwner, so the observer is removed when the view is
        // destroyed. It also receives the current handData at once if a value is already set.
        viewModel.handData.observe(viewLifecycleOwner, HandSettingObserver(this))
    }

    /**
     * Returns null when called before the view exists or after it has been destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        // Exposes the private viewModel to callers outside the class, such as Java code, through a
        // static method.
        @JvmStatic fun getViewModel(fragment: FaceAnalogFragment) = fragment.viewModel
    }
}
