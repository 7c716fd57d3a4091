package app.faceadd;

import com.google.android.material.tabs.TabLayout;

public final class TabConfigurator implements u.c.a.c.i0.e.b {
    
    public final FaceSettingFragment owner;

    public TabConfigurator(FaceSettingFragment faceSettingFragment) {
        this.owner = faceSettingFragment;
    }

    @Override // u.c.a.c.i0.e.b
    public final void a(TabLayout.g tab, int position) {
        // tabTitles needs an entry for every tab position, or the get call fails.
        tab.a(this.owner.tabTitles.get(position));
    }
}
