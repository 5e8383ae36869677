/*
 * Holds, in final fields, a fragment list plus child FragmentNonConfig objects, forming a tree
 * that FragmentState.instantiate attaches to a rebuilt fragment.
 */
package unnamed;

import java.util.List;

public class FragmentNonConfig {
    private final List<Fragment> fragments;
    private final List<FragmentNonConfig> childNonConfigs;

    FragmentNonConfig(List<Fragment> fragments,
                      List<FragmentNonConfig> childNonConfigs) {
        this.fragments = fragments;
        this.childNonConfigs = childNonConfigs;
    }

    List<Fragment> getFragments() {
        return fragments;
    }

    List<FragmentNonConfig> getChildNonConfigs() {
        return childNonConfigs;
    }
}
