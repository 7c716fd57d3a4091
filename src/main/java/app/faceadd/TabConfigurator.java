/*
 * Tab strategy for TabLayoutMediator that labels each tab with the entry of the owner's tabTitles
 * at that tab's position, so tabTitles needs an entry for every position.
 */
package app.faceadd;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    
    public final FaceSettingFragment owner;

    public TabConfigurator(FaceSettingFragment faceSettingFragment) {
        this.owner = faceSettingFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(this.owner.tabTitles.get(position));
    }
}
