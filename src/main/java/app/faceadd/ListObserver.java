package app.faceadd;

import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment;

import java.util.List;

public final class ListObserver<T> implements t.o.r_2 {
    
    public final FaceAddFragment fragment;

    public ListObserver(FaceAddFragment faceAddFragment) {
        this.fragment = faceAddFragment;
    }

    @Override // t.o.r_2
    public void a(Object o) {
        List list = (List) o;
        // A null list is skipped, and items keeps the previous list.
        if (list != null) {
            this.fragment.items = list;
        }
    }
}
