/*
 * Keeps MarkerFragment's controls in step with each emitted MarkerModel. The enable switch mirrors
 * isShow. When isShow is true, the settings container is shown and the ambient checkbox is
 * refreshed; when it is false, the container is hidden.
 */
package app.faceadd;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.resources.ResourceIds;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.dallaren.creatorphotowatch.data.model.MarkerModel;
import kotlin.jvm.internal.Intrinsics;

public final class MarkerSettingObserver<T> implements Observer<T> {
    public final MarkerFragment fragment;

    @Override
    public final void onChanged(T value) {
        MarkerModel model = (MarkerModel) value;
        // Each lookup throws if the fragment's cached lookup returns null, as it does once the
        // fragment's view is gone.
        SwitchCompat enable = (SwitchCompat) this.fragment.findCachedViewById(ResourceIds.enable);
        Intrinsics.checkNotNullExpressionValue(enable, "enable");
        // isShow is a nullable Boolean and null throws NullPointerException; a null model throws
        // on this same call.
        Boolean show = model.isShow();
        if (show == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            enable.setChecked(show.booleanValue());
            show = model.isShow();
            if (show == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (show.booleanValue()) {
                LinearLayout container = (LinearLayout) this.fragment.findCachedViewById(ResourceIds.llContainerSetting);
                Intrinsics.checkNotNullExpressionValue(container, "llContainerSetting");
                // 0 is View.VISIBLE.
                container.setVisibility(0);
                CheckBox ambient = (MaterialCheckBox) this.fragment.findCachedViewById(ResourceIds.cbAmbient);
                Intrinsics.checkNotNullExpressionValue(ambient, "cbAmbient");
                // The ambient checkbox is only updated while the settings are visible; while they
                // are hidden it keeps its last state.
                ambient.setChecked(model.getShowAmbient());
            } else {
                LinearLayout container = (LinearLayout) this.fragment.findCachedViewById(ResourceIds.llContainerSetting);
                Intrinsics.checkNotNullExpressionValue(container, "llContainerSetting");
                // 8 is View.GONE, so the hidden container takes up no layout space.
                container.setVisibility(8);
            }

        }
    }

    public MarkerSettingObserver(MarkerFragment fragment) {
        this.fragment = fragment;
    }
}
