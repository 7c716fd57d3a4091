/*
 * Shows the template-face grid. When the view is created, it parses a fixed JSON array of eight
 * face templates into FaceItem objects. It then colours the toolbar and installs it as the host
 * activity's action bar with an up arrow. Next it binds the list to a FaceAdapter in a two-column
 * RecyclerView. A floating add button gets an AddFaceClickListener bound to this fragment, and the
 * adapter's item listener is a FaceClickNavigator. The up arrow is turned into a back press, and
 * every view is reached through findView, which caches lookups by id in viewCache until the view
 * is destroyed.
 */
package com.dallaren.creatorphotowatch.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.base.BaseFragment;
import app.photo.types.FaceItemListTypeToken;
import app.ui.main.AddFaceClickListener;
import app.ui.main.FaceAdapter;
import app.ui.main.FaceClickNavigator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.dallaren.creatorphotowatch.R;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * getLayoutId supplies the layout resource. The fields below are filled only in onViewCreated or
 * lazily by findView, so they are null before the view has been created.
 */
public final class MainFragment extends BaseFragment {
    /**
     * A new adapter is built on each onViewCreated, and its item listener is assigned only after
     * it has been attached to the RecyclerView.
     */
    public FaceAdapter itemAdapter;
    /**
     * Parsed templates in JSON order. Their preview images are templates/2, 3, 1, 4, 5, 6, 7 and
     * 8, so list index and file number differ for the first three. The list is rebuilt from the
     * JSON every time the view is created, so changes to these items do not outlive the view.
     */
    public List<FaceItem> faceItems;
    /**
     * Raw map from autoboxed Integer id to the View found, or to null when findViewById found
     * nothing. Being raw, it gets no compile-time checks on keys or values.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built-in template faces
        Gson gson = new Gson();
        // Each of the eight objects carries a settingModel with image, analog, marker, digital,
        // date and battery sections, plus a preview image. A section written as null is a null
        // field, not one with isShow false. For example, the first template shows bg/28.png with
        // hand set 6 and no marker, and has digital, date and battery all null. The fifth stacks
        // battery at y -150, digital at -106 and date at -62. No object has an id, and FaceItem
        // has no no-argument constructor, so default Gson allocates items without running a
        // constructor and leaves id at 0 rather than -1.
        faceItems = gson.fromJson("\n" +
                        "        [\n" +
                        "            {\n" +
                        "               \"settingModel\": {\n" +
                        "                    \"image\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"image\": \"file:///android_asset/bg/28.png\"\n" +
                        "                    },\n" +
                        "                    \"analog\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"hh\": \"file:///android_asset/hand/6/hh.png\",\n" +
                        "                        \"mm\": \"file:///android_asset/hand/6/mm.png\"\n" +
                        "                    },\n" +
                        "                    \"marker\": {\n" +
                        "                        \"isShow\": false,\n" +
                        "                        \"marker\": \"file:///android_asset/marker/360_modern.png\"\n" +
                        "                    },\n" +
                        "                    \"digital\": null,\n" +
                        "                    \"date\": null,\n" +
                        "                    \"battery\": null\n" +
                        "               },\n" +
                        "               \"image\": \"file:///android_asset/templates/2.png\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "               \"settingModel\": {\n" +
                        "                    \"image\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"image\": \"file:///android_asset/bg/26.png\"\n" +
                        "                    },\n" +
                        "                     \"analog\": {\n" +
                        "                        \"isShow\": false,\n" +
                        "                        \"hh\": \"file:///android_asset/hand/6/hh.png\",\n" +
                        "                        \"mm\": \"file:///android_asset/hand/6/mm.png\"\n" +
                        "                    },\n" +
                        "                    \"marker\": {\n" +
                        "                        \"isShow\": false,\n" +
                        "                        \"marker\": \"file:///android_asset/marker/360_modern.png\"\n" +
                        "                    },\n" +
                        "                    \"digital\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 30,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": 0,\n" +
                        "                        \"type\": 1,\n" +
                        "                        \"isMilitary\": true,\n" +
                        "                        \"size\": \"medium\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    },\n" +
                        "                    \"date\": null,\n" +
                        "                    \"battery\": null\n" +
                        "               },\n" +
                        "               \"image\": \"file:///android_asset/templates/3.png\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "               \"settingModel\": {\n" +
                        "                    \"image\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"image\": \"file:///android_asset/bg/ch_bg_c_04.png\"\n" +
                        "                    },\n" +
                        "                     \"analog\": {\n" +
                        "                        \"isShow\": false,\n" +
                        "                        \"hh\": \"file:///android_asset/hand/6/hh.png\",\n" +
                        "                        \"mm\": \"file:///android_asset/hand/6/mm.png\"\n" +
                        "                    },\n" +
                        "                    \"marker\": {\n" +
                        "                        \"isShow\": false,\n" +
                        "                        \"marker\": \"file:///android_asset/marker/360_modern.png\"\n" +
                        "                    },\n" +
                        "                    \"digital\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 30,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": 21,\n" +
                        "                        \"type\": 1,\n" +
                        "                        \"isMilitary\": true,\n" +
                        "                        \"size\": \"medium\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    },\n" +
                        "                    \"date\": null,\n" +
                        "                    \"battery\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 15,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": -26,\n" +
                        "                        \"size\": \"small\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    }\n" +
                        "               },\n" +
                        "               \"image\": \"file:///android_asset/templates/1.png\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "               \"settingModel\": {\n" +
                        "                    \"image\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"image\": \"file:///android_asset/bg/28.png\"\n" +
                        "                    },\n" +
                        "                     \"analog\": {\n" +
                        "                        \"isShow\": false,\n" +
                        "                        \"hh\": \"file:///android_asset/hand/6/hh.png\",\n" +
                        "                        \"mm\": \"file:///android_asset/hand/6/mm.png\"\n" +
                        "                    },\n" +
                        "                    \"marker\": {\n" +
                        "                        \"isShow\": false,\n" +
                        "                        \"marker\": \"file:///android_asset/marker/360_modern.png\"\n" +
                        "                    },\n" +
                        "                    \"digital\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 30,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": 0,\n" +
                        "                        \"type\": 1,\n" +
                        "                        \"isMilitary\": true,\n" +
                        "                        \"size\": \"medium\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    },\n" +
                        "                    \"date\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 15,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": 39,\n" +
                        "                        \"size\": \"small\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    },\n" +
                        "                    \"battery\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 15,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": -42,\n" +
                        "                        \"size\": \"small\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    }\n" +
                        "               },\n" +
                        "               \"image\": \"file:///android_asset/templates/4.png\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "               \"settingModel\": {\n" +
                        "                    \"image\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"image\": \"file:///android_asset/bg/28.png\"\n" +
                        "                    },\n" +
                        "                     \"analog\": {\n" +
                        "                        \"isShow\": false,\n" +
                        "                        \"hh\": \"file:///android_asset/hand/6/hh.png\",\n" +
                        "                        \"mm\": \"file:///android_asset/hand/6/mm.png\"\n" +
                        "                    },\n" +
                        "                    \"marker\": {\n" +
                        "                        \"isShow\": false,\n" +
                        "                        \"marker\": \"file:///android_asset/marker/360_modern.png\"\n" +
                        "                    },\n" +
                        "                    \"digital\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 30,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": -106,\n" +
                        "                        \"type\": 1,\n" +
                        "                        \"isMilitary\": true,\n" +
                        "                        \"size\": \"medium\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    },\n" +
                        "                    \"date\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 15,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": -62,\n" +
                        "                        \"size\": \"small\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    },\n" +
                        "                    \"battery\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 15,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": -150,\n" +
                        "                        \"size\": \"small\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    }\n" +
                        "               },\n" +
                        "               \"image\": \"file:///android_asset/templates/5.png\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "               \"settingModel\": {\n" +
                        "                    \"image\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"image\": \"file:///android_asset/bg/28.png\"\n" +
                        "                    },\n" +
                        "                    \"analog\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"hh\": \"file:///android_asset/hand/5/hh.png\",\n" +
                        "                        \"mm\": \"file:///android_asset/hand/5/mm.png\"\n" +
                        "                    },\n" +
                        "                    \"marker\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"marker\": \"file:///android_asset/marker/360_modern.png\"\n" +
                        "                    },\n" +
                        "                    \"digital\": null,\n" +
                        "                    \"date\": null,\n" +
                        "                    \"battery\": null\n" +
                        "                },\n" +
                        "               \"image\": \"file:///android_asset/templates/6.png\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "               \"settingModel\": {\n" +
                        "                    \"image\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"image\": \"file:///android_asset/bg/28.png\"\n" +
                        "                    },\n" +
                        "                    \"analog\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"hh\": \"file:///android_asset/hand/5/hh.png\",\n" +
                        "                        \"mm\": \"file:///android_asset/hand/5/mm.png\"\n" +
                        "                    },\n" +
                        "                    \"marker\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"marker\": \"file:///android_asset/marker/360_modern.png\"\n" +
                        "                    },\n" +
                        "                    \"digital\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 15,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": -97,\n" +
                        "                        \"type\": 1,\n" +
                        "                        \"isMilitary\": false,\n" +
                        "                        \"size\": \"small\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    },\n" +
                        "                    \"date\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 15,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": 93,\n" +
                        "                        \"size\": \"small\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    },\n" +
                        "                    \"battery\": null\n" +
                        "                },\n" +
                        "               \"image\": \"file:///android_asset/templates/7.png\"\n" +
                        "            },\n" +
                        "            {\n" +
                        "               \"settingModel\": {\n" +
                        "                    \"image\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"image\": \"file:///android_asset/bg/28.png\"\n" +
                        "                    },\n" +
                        "                    \"analog\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"hh\": \"file:///android_asset/hand/5/hh.png\",\n" +
                        "                        \"mm\": \"file:///android_asset/hand/5/mm.png\"\n" +
                        "                    },\n" +
                        "                    \"marker\": {\n" +
                        "                        \"isShow\": false,\n" +
                        "                        \"marker\": \"file:///android_asset/marker/360_modern.png\"\n" +
                        "                    },\n" +
                        "                    \"digital\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 30,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": -97,\n" +
                        "                        \"type\": 1,\n" +
                        "                        \"isMilitary\": false,\n" +
                        "                        \"size\": \"small\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    },\n" +
                        "                    \"date\": {\n" +
                        "                        \"isShow\": true,\n" +
                        "                        \"color\": \"#ffffff\",\n" +
                        "                        \"fontSize\": 15,\n" +
                        "                        \"fontId\": 0,\n" +
                        "                        \"x\": 0,\n" +
                        "                        \"y\": 109,\n" +
                        "                        \"size\": \"small\",\n" +
                        "                        \"sizePercent\": 0\n" +
                        "                    },\n" +
                        "                    \"battery\": null\n" +
                        "                },\n" +
                        "               \"image\": \"file:///android_asset/templates/8.png\"\n" +
                        "            }\n" +
                        "        ]\n" +
                        "    ",
                new FaceItemListTypeToken().getType()
        );

        // Inside onViewCreated, getView() already returns the new root, so findView can resolve
        // ids. This lookup and setTitle are outside the try blocks, so a layout without this id
        // makes onViewCreated fail here rather than being logged.
        final Toolbar toolbar = findView(ResourceIds.toolbar);
        toolbar.setTitle("Template face");
        // Colouring has its own try, so any exception, such as requireContext() throwing when the
        // fragment is detached, is only logged and the action-bar setup still runs.
        try {
            // This second lookup of the same id is served from viewCache, so it returns the same
            // Toolbar as above.
            final Toolbar toolbar1 = findView(ResourceIds.toolbar);
            final int whiteColor = ContextCompat.getColor(requireContext(), R.color.md_white_1000);
            toolbar1.setTitleTextColor(whiteColor);
        } catch (Exception e) {
            Log.e("TEAMPS", "Can't set color.");
        }

        try {
            // Makes the fragment receive onCreateOptionsMenu and onOptionsItemSelected, which is
            // how the up-arrow click reaches it.
            setHasOptionsMenu(true);
            if (hostActivity != null) {
                // The toolbar has to become the support action bar first; otherwise
                // getSupportActionBar() below would return whatever bar the activity already had.
                hostActivity.setSupportActionBar((Toolbar) findView(ResourceIds.toolbar));
            }
            if (hostActivity != null && hostActivity.getSupportActionBar() != null) {
                // Enabling both flags makes the toolbar draw the navigation arrow, whose click
                // arrives as android.R.id.home.
                hostActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                hostActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } catch (Exception e) {
            Log.e("TEAMPS", "Error in set support action bar.");
        }

        // The adapter is given the list parsed just above, so it always reflects the current
        // view's faceItems.
        itemAdapter = new FaceAdapter(faceItems);

        Context context = requireContext();
        // Two columns spread the eight templates over four rows. For example, list index 5 lands
        // in row 5 / 2 = 2 and column 5 % 2 = 1, counting from 0.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        RecyclerView photoRecyclerView = findView(ResourceIds.photoRecyclerView);
        // Layout manager and animator are set before setAdapter, so the first layout pass already
        // uses the grid.
        photoRecyclerView.setLayoutManager(layoutManager);
        // DefaultItemAnimator animates the add, remove and change notifications the adapter sends.
        photoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the RecyclerView does not dispatch nested-scroll events to a
        // scrolling parent.
        photoRecyclerView.setNestedScrollingEnabled(false);
        photoRecyclerView.setAdapter(itemAdapter);

        final FloatingActionButton fabAdd = findView(ResourceIds.fabAdd);
        // The add button's listener receives this fragment.
        fabAdd.setOnClickListener(new AddFaceClickListener(this));

        // The item listener is a plain field assigned after setAdapter. Nothing here passes it
        // this fragment.
        itemAdapter.listener = new FaceClickNavigator();
    }

    //region: Options menu

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        // Only delegates to the superclass, and this fragment inflates no menu of its own.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // The up arrow arrives as android.R.id.home and is turned into a back press. The return
        // value is still whatever the superclass reports, even for home.
        if (item.getItemId() == android.R.id.home && hostActivity != null) {
            hostActivity.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    //endregion

    @Override
    public void onDestroyView() {
        // The cached views are cleared after super, so a later view never receives Views from the
        // old layout. The map object itself is kept for reuse.
        super.onDestroyView();
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void clearViews() {
        // Same clearing as in onDestroyView; viewCache is left empty but not null.
        if (viewCache != null) viewCache.clear();
    }

    // Looks up a view by id, caching the result.
    @Nullable
    public <T extends View> T findView(int id) {
        if (viewCache == null) viewCache = new HashMap();

        // A null from the map means the id was either never looked up or was looked up and not
        // found, and both cases fall through to a fresh lookup.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is destroyed, there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // The result is cached even when findViewById returned null.
            viewCache.put(id, view);
        }

        // This is an unchecked cast: a wrong T only fails with a ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }
}
