/*
 * Notice dialog with a no-show checkbox and two buttons. onCreateDialog builds a dialog without a
 * title bar and onCreateView inflates fragment_notice. onViewCreated then wires the checkbox to
 * noShow and the two buttons to NoticeClickListener with indexes 0 and 1. Views are found through
 * a per-fragment cache that is emptied when the view is destroyed.
 */
package app.review;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import app.resources.ResourceIds;

import com.dallaren.creatorphotowatch.R;

import java.util.HashMap;

import app.listener.NoticeClickListener;

public final class NoticeDialogFragment extends DialogFragment {
    /**
     * Maps view ids to found views. It is built lazily and cleared in onDestroyView so that views
     * from an old hierarchy are not reused.
     */
    public HashMap _$_findViewCache;
    public boolean noShow;

    /**
     * Opens url with an ACTION_VIEW intent; startActivity throws if no installed activity handles
     * it.
     */
    public static final void openUrl(NoticeDialogFragment fragment, String url) {
        Uri uri = Uri.parse(url);
        fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    @Override // DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme());
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before the dialog's
        // content is set.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    @Override // DialogFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice, container, false);
    }

    @Override // DialogFragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // DialogFragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CheckBox) _$_findCachedViewById(ResourceIds.noShow)).setOnCheckedChangeListener(new NoShowCheckListener(this));
        ((Button) _$_findCachedViewById(ResourceIds.ok)).setOnClickListener(new NoticeClickListener(0, this));
        ((Button) _$_findCachedViewById(ResourceIds.watchApp)).setOnClickListener(new NoticeClickListener(1, this));
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A cache miss, or a cached null, triggers a fresh findViewById; before the view exists,
        // null is returned and nothing is cached.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
