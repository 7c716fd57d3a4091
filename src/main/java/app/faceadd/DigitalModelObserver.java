/*
 * LiveData observer that forwards each non-null DigitalModel to DigitalFaceFragment.bindModel; a
 * null value is dropped, so the fragment keeps what it last bound.
 */
package app.faceadd;

import androidx.lifecycle.Observer;
import com.dallaren.creatorphotowatch.data.model.DigitalModel;

public final class DigitalModelObserver<T> implements Observer<T> {
    public final DigitalFaceFragment owner;

        public DigitalModelObserver(DigitalFaceFragment digitalFaceFragment) {
            this.owner = digitalFaceFragment;
        }

        @Override
        public void onChanged(T o) {
            DigitalModel it = (DigitalModel) o;
            if (it != null) {
                this.owner.bindModel(it);
            }
        }
}
