package app.faceadd;

import com.dallaren.creatorphotowatch.data.model.DigitalModel;

public final class DigitalModelObserver<T> implements t.o.r_2 {
    public final DigitalFaceFragment owner;

        public DigitalModelObserver(DigitalFaceFragment digitalFaceFragment) {
            this.owner = digitalFaceFragment;
        }

        @Override // t.o.r_2
        public void a(Object o) {
            DigitalModel it = (DigitalModel) o;
            // Null values are skipped, so applyModel only ever receives a model.
            if (it != null) {
                DigitalFaceFragment.applyModel(this.owner, it);
            }
        }
}
