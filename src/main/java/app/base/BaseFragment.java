package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens: inflates the layout that getLayoutId names, keeps the hosting
 * activity while attached and asks the subclass to drop its cached views with the view.
 */
public abstract class BaseFragment extends Fragment {

    /** The hosting activity, null while the fragment is detached. */
    @Nullable
    public AppCompatActivity hostActivity;

    public abstract int getLayoutId();

    /** Drops the views cached by the subclass's own lookup; the base keeps none. */
    public void clearViews() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }
}
