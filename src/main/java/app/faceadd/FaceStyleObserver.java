/*
 * LiveData observer that copies the purchased flag of each non-null FaceStyleState into the
 * fragment's isPremium field; a null state leaves isPremium as it was.
 */
package app.faceadd;

import androidx.lifecycle.Observer;

import app.purchase.dao.FaceStyleState;

import com.dallaren.creatorphotowatch.ui.face.FaceAddFragment;

public final class FaceStyleObserver implements Observer<Object> {
    
    public final FaceAddFragment fragment;

    public FaceStyleObserver(FaceAddFragment faceAddFragment) {
        this.fragment = faceAddFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        FaceStyleState faceStyleState = (FaceStyleState) o;
        if (faceStyleState != null) {
            this.fragment.isPremium = faceStyleState.purchased;
        }
    }
}
