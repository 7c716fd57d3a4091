package app.faceadd;

import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver implements Observer<Object> {
    
    public final FaceAddFragment fragment;

    public ListObserver(FaceAddFragment faceAddFragment) {
        this.fragment = faceAddFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        List list = (List) o;
        // A null list is skipped, and billingProducts keeps the previous list.
        if (list != null) {
            this.fragment.billingProducts = list;
        }
    }
}
