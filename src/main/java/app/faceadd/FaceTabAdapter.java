/*
 * Serves a pre-built list of page fragments to a ViewPager2 by position; pages are appended with
 * addFragment.
 */
package app.faceadd;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FaceTabAdapter extends FragmentStateAdapter {
    public FaceTabAdapter(Fragment fragment) {
        super(fragment);
    }

    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one; position must fall within the list.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    public final void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }
}
