/*
 * Builds a swipeable tab screen for editing one face item. The item comes from the "data" argument
 * or, failing that, from built-in JSON defaults, and it is handed to six setting pages. onCreate
 * must run before onViewCreated because the pages are built from faceItem there. The pages are
 * created up front into a FaceTabAdapter, which is installed on a horizontal ViewPager2 and linked
 * to the TabLayout through a TabLayoutMediator. A lazily filled id-to-view cache backs view
 * lookups and is emptied when the view is destroyed.
 */
package app.faceadd;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ResourceIds;
import app.base.BaseFragment;
import app.photo.types.FaceItemTypeToken;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.ui.main.FaceItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FaceSettingFragment extends BaseFragment {
    /**
     * Six labels, listed in the same order as the six pages added in onViewCreated.
     */
    public final List<String> tabTitles;
    /**
     * Created anew in onViewCreated; holds the six page fragments by position.
     */
    public FaceTabAdapter pagerAdapter;
    /**
     * Set in onCreate, either from the arguments or from the JSON default, and placed under "data"
     * in each page's arguments.
     */
    public FaceItem faceItem;
    /**
     * Maps view ids to views that have already been found; it stays null until the first
     * findCachedView call.
     */
    public HashMap viewCache;

    public FaceSettingFragment() {
        tabTitles = CollectionsKt.listOf(new String[]{"Image", "Hand", "Marker", "Digital", "Date", "Battery"});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If "data" holds anything other than a FaceItem, the cast below throws
            // ClassCastException.
            Serializable data = arguments.getSerializable("data");
            if (data != null) {
                this.faceItem = (FaceItem) data;
            }
        }
        if (this.faceItem == null) {
            // Fall back to a default face item when none was passed in the arguments
            Object item = (new Gson()).fromJson("\n        \n        {\n           \"settingModel\": {\n                \"image\": {\n                    \"isShow\": true,\n                    \"image\": \"file:///android_asset/bg/23.png\"\n                },\n                \"analog\": {\n                    \"isShow\": true,\n                    \"hh\": \"file:///android_asset/hand/6/hh.png\",\n                    \"mm\": \"file:///android_asset/hand/6/mm.png\"\n                },\n                \"marker\": {\n                    \"isShow\": false,\n                    \"marker\": \"file:///android_asset/marker/360_fashion.png\"\n                },\n                \"digital\": {\n                    \"isShow\": false,\n                    \"color\": \"#ffffff\",\n                    \"fontSize\": 30,\n                    \"fontId\": 0,\n                    \"x\": 0,\n                    \"y\": 0,\n                    \"type\": 1,\n                    \"isMilitary\": true,\n                    \"size\": \"medium\",\n                    \"sizePercent\": 0\n                },\n                \"date\": {\n                    \"isShow\": false,\n                    \"color\": \"#ffffff\",\n                    \"fontSize\": 30,\n                    \"fontId\": 0,\n                    \"x\": 0,\n                    \"y\": 0,\n                    \"size\": \"small\",\n                    \"sizePercent\": 0\n                },\n                \"battery\": {\n                    \"isShow\": false,\n                    \"color\": \"#ffffff\",\n                    \"fontSize\": 30,\n                    \"fontId\": 0,\n                    \"x\": 0,\n                    \"y\": 0,\n                    \"size\": \"small\",\n                    \"sizePercent\": 0\n                }\n           },\n           \"image\": \"https://images.unsplash.com/photo-1513151233558-d860c5398176?ixlib=rb-1.2.1&w=1000&q=80\",\n           \"id\": -1\n        }\n        \n    ", (new FaceItemTypeToken()).getType());
            // Throws NullPointerException if parsing yields null.
            Intrinsics.checkNotNullExpressionValue(item, "Gson().fromJson(\n       \u2026         }.type\n        )");
            this.faceItem = (FaceItem) item;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_setting;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops views from the destroyed hierarchy, so a later findCachedView looks
        // them up again in the new view.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns the view with the given id and caches it by id. When the fragment has no root view,
     * as before onCreateView or after onDestroyView, it returns null and caches nothing.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Ids are autoboxed to Integer keys.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // An id missing from the layout caches null; because a null entry reads as a miss, the
            // next call searches again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViews() {
        // Empties the view cache without touching the views themselves, the same as onDestroyView
        // does.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // A null view throws NullPointerException before any setup runs.
        if (view == null) {
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);
            // A new adapter is made each time the view is created, so all pages are rebuilt along
            // with it.
            this.pagerAdapter = new FaceTabAdapter(this);
            FaceItem item = this.faceItem;
            if (item == null) {
                // Throws if faceItem was never set. onCreate always sets it, so this only fires
                // when calls come out of order.
                Intrinsics.throwUninitializedPropertyAccessException("item");
            }

            // Each page gets its own Bundle holding faceItem under "data", the same key that
            // onCreate reads.
            Bundle bundle = BundleKt.bundleOf(new Pair<>("data", item));

            FaceTabAdapter adapter = this.pagerAdapter;

            // Pages are added in this order: FaceImageFragment, FaceAnalogFragment,
            // MarkerFragment, DigitalFaceFragment, DateSettingFragment, BatteryFragment, matching
            // tabTitles by index.
            Fragment fragment = new FaceImageFragment();
            fragment.setArguments(bundle);
            adapter.addFragment(fragment);
            adapter = this.pagerAdapter;

            // Each following page repeats the same steps: check adapter and faceItem, build a
            // bundle, then add the fragment.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            item = this.faceItem;

            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
            }

            bundle = BundleKt.bundleOf(new Pair<>("data", item));

            fragment = new FaceAnalogFragment();
            fragment.setArguments(bundle);
            adapter.addFragment(fragment);
            adapter = this.pagerAdapter;

            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            item = this.faceItem;

            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
            }

            bundle = BundleKt.bundleOf(new Pair<>("data", item));

            fragment = new MarkerFragment();
            fragment.setArguments(bundle);
            adapter.addFragment(fragment);
            adapter = this.pagerAdapter;

            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            item = this.faceItem;

            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
            }

            bundle = BundleKt.bundleOf(new Pair<>("data", item));

            fragment = new DigitalFaceFragment();
            fragment.setArguments(bundle);
            adapter.addFragment(fragment);
            adapter = this.pagerAdapter;

            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            item = this.faceItem;

            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
            }

            bundle = BundleKt.bundleOf(new Pair<>("data", item));

            fragment = new DateSettingFragment();
            fragment.setArguments(bundle);
            adapter.addFragment(fragment);
            adapter = this.pagerAdapter;

            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            item = this.faceItem;

            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
            }

            bundle = BundleKt.bundleOf(new Pair<>("data", item));

            fragment = new BatteryFragment();
            fragment.setArguments(bundle);
            // All six pages are added before the adapter is set on the pager, since addFragment
            // gives the adapter no change notice.
            adapter.addFragment(fragment);
            // Throws if the layout has no viewPager view.
            ViewPager2 viewPager2 = (ViewPager2) this.findCachedView(ResourceIds.viewPager);
            Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPager");
            // Orientation 0 is ViewPager2.ORIENTATION_HORIZONTAL, so pages swipe sideways.
            viewPager2.setOrientation(0);
            viewPager2 = (ViewPager2) this.findCachedView(ResourceIds.viewPager);
            Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPager");
            adapter = this.pagerAdapter;

            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            // The adapter must be set before mediator.attach(), which throws IllegalStateException
            // if the ViewPager2 has no adapter.
            viewPager2.setAdapter(adapter);
            // The mediator calls the TabConfigurator once per tab to set that tab up.
            TabLayoutMediator mediator = new TabLayoutMediator((TabLayout) this.findCachedView(ResourceIds.tabLayout),
                    (ViewPager2) this.findCachedView(ResourceIds.viewPager),
                    new TabConfigurator(this));
            // attach creates one tab per adapter item and keeps the selected tab and the current
            // page in step.
            mediator.attach();
        }
    }
}
