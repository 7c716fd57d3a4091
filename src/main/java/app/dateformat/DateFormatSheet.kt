/*
 * Shows a bottom sheet that lists date format patterns in a one-column list. The face item comes
 * from the "data" argument or, without one, from a fixed JSON face. Its settings model is the
 * parameter of a Koin view model whose owner is obtained through FaceAddFragment.editorOf. When
 * the view is created, twelve format entries go into a DateFormatAdapter, which is attached to the
 * rvDate list with a DateFormatClickHandler built around this sheet as its listener.
 */
package app.dateformat

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.faceadd.SettingViewModel
import app.photo.types.FaceItemTypeToken
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.dallaren.creatorphotowatch.R
import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment
import com.dallaren.creatorphotowatch.ui.main.FaceItem
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DateFormatSheet :BottomSheetDialogFragment() {
    /**
     * The parameters lambda reads faceItem when the view model is first created, so faceItem's
     * lazy value is built then if it has not been already.
     */
    val viewModel: SettingViewModel by viewModel(owner = { ViewModelOwner.from(FaceAddFragment.editorOf(this)) }) { parametersOf(faceItem.settingModel) }
    /**
     * Computed once, on first use. A "data" argument is cast to FaceItem. If the arguments or that
     * entry are missing, the JSON below is parsed with the type from FaceItemTypeToken, giving a
     * face with id -1.
     */
    private val faceItem: FaceItem by lazy {
        if (arguments?.getSerializable("data") != null){
            arguments?.getSerializable("data") as FaceItem
        }else{
            // Fallback face used when no item is passed in the arguments
            Gson().fromJson<FaceItem>("""
        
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
        
    """, FaceItemTypeToken().type)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bottom_sheet_date_format, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dateFormatAdapter = DateFormatAdapter()
        // Empties whatever the new adapter starts with, so the list holds only the entries built
        // below.
        dateFormatAdapter.formats.clear()

        // Each entry holds a pattern, a group label and a sample rendering. The adapter receives
        // them in this order: the seven Full Date entries, then the five Normal Date ones.
        val listData:MutableList<DateFormatItem> = mutableListOf()
        listData.add(DateFormatItem("ddd, DD", "Full Date", "Wed, 24"))
        listData.add(DateFormatItem("DD MMM","Full Date" ,"05 Dec"))
        listData.add(DateFormatItem("MMM DD","Full Date" ,"Dec 05"))
        listData.add(DateFormatItem("DD/MM", "Full Date","24/12"))
        listData.add(DateFormatItem("MM/DD", "Full Date","12/24"))
        listData.add(DateFormatItem("DD/MM/YYYY", "Full Date","24/12/2021"))
        listData.add(DateFormatItem("MM/DD/YYYY", "Full Date","12/24/2021"))

        listData.add(DateFormatItem("ddd, DD YYYY", "Normal Date","Wed, 24 2021"))
        listData.add(DateFormatItem("ddd, MMMM DD", "Normal Date","Wed, December 24"))
        listData.add(DateFormatItem("ddd, MMM DD", "Normal Date","Wed, Dec 24"))
        listData.add(DateFormatItem("ddd, MMM YYYY", "Normal Date","Wed, Dec 2021"))
        listData.add(DateFormatItem("ddd, M YYYY", "Normal Date","Wed, 5 2021"))

        dateFormatAdapter.formats.addAll(listData.toList())

        dateFormatAdapter.notifyDataSetChanged()

        // A span count of 1 makes the grid show one entry per row.
        val layoutManager = GridLayoutManager(requireContext(), 1)

        requireView().findViewById<RecyclerView>(R.id.rvDate).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvDate).adapter = dateFormatAdapter
        // The click handler is given this sheet and is set once the list already shows the
        // adapter.
        dateFormatAdapter.listener = DateFormatClickHandler(this)
    }

    override fun onDestroyView() {
        // Only the default teardown runs here, because the adapter and listener are held by the
        // list and not by fields of this sheet.
        super.onDestroyView()

    }
}
