package app.faceadd;

import app.purchase.dao.FaceStyleState;

import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment;

public final class FaceStyleObserver<T> implements t.o.r_2 {
    
    public final FaceAddFragment fragment;

    public FaceStyleObserver(FaceAddFragment faceAddFragment) {
        this.fragment = faceAddFragment;
    }

    @Override // t.o.r_2
    public void a(Object o) {
        FaceStyleState faceStyleState = (FaceStyleState) o;
        // A null state is ignored, so isPremium keeps its last value.
        if (faceStyleState != null) {
            this.fragment.isPremium = faceStyleState.isPremium;
        }
    }
}
