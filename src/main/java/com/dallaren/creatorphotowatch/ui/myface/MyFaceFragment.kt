/*
 * Shows the saved faces as a two-column grid and wires navigation from the toolbar menu, the add
 * button and the list. onViewCreated looks up every view through findCachedViewById, so each
 * lookup happens once per view. clearViews, which BaseFragment runs in onDestroyView, empties that
 * cache so a recreated view is never served stale views. The settings LiveData is observed with
 * the view's lifecycle, so FaceListObserver only receives updates while the view exists.
 */
package com.dallaren.creatorphotowatch.ui.myface

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui.main.FaceAdapter
import app.settings.SettingsViewModel
import app.settings.data.SettingEntity
import app.ui.myface.AddFaceClickListener
import app.ui.myface.FaceListObserver
import app.ui.myface.ItemClickNavigator
import com.dallaren.creatorphotowatch.R

/**
 * The start screen: the faces stored in the settings database, two to a row, with the no-face
 * text when there are none. The add button and a tap on a face open the editor; the menu opens
 * Templates and Help.
 */
class MyFaceFragment : BaseFragment() {
    lateinit var itemAdapter: FaceAdapter
    /**
     * Holds views of the current view hierarchy only. Only non-null results are stored, so a
     * missing id is searched again on each call.
     */
    private val viewCache = HashMap<Int, View?>()

    companion object {
        const val TAG = "MyFaceFragment"
    }

    override fun getLayoutId() = R.layout.fragment_my_face

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = findCachedViewById(R.id.toolbar) as Toolbar
        toolbar.title = getString(R.string.my_faces)
        toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.md_white_1000))
        // hostActivity is null while the fragment is detached, and the safe call then leaves no
        // action bar set.
        hostActivity?.setSupportActionBar(toolbar)
        // Without this, onCreateOptionsMenu is never called and the menu stays empty.
        setHasOptionsMenu(true)

        // The adapter starts empty; FaceListObserver receives the faces once the LiveData emits.
        itemAdapter = FaceAdapter(ArrayList())
        itemAdapter.listener = ItemClickNavigator()
        val faceList = findCachedViewById(R.id.photoRecyclerView) as RecyclerView
        faceList.layoutManager = GridLayoutManager(requireContext(), 2)
        faceList.adapter = itemAdapter
        // The double-bang throws a NullPointerException if the layout has no fabAdd.
        findCachedViewById(R.id.fabAdd)!!.setOnClickListener(AddFaceClickListener(this))

        // Scoping the view model to this fragment keeps the same SettingsViewModel across
        // configuration changes.
        val viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        // Observing with viewLifecycleOwner removes the observer at onDestroyView, so it never
        // touches views that have been cleared.
        viewModel.settings.observe(viewLifecycleOwner, FaceListObserver<List<SettingEntity>>(this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_my_face, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // The menu items carry the ids of their destinations.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        NavHostFragment.findNavController(this).navigate(item.itemId)
        // Returning true marks every item as handled here.
        return true
    }

    /**
     * The first call per id uses findViewById on the current view; later calls return the cached
     * view until clearViews runs.
     */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    override fun clearViews() {
        viewCache.clear()
    }
}
