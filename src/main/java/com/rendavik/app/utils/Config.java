package com.rendavik.app.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rendavik.app.R;

/**
 * Screen navigation shared by the activities and fragments.
 */
public class Config {

    /**
     * Replaces the container's content with fragment, sliding the new screen in from the right
     * (and back out to the right when popped). tag names the fragment and its back stack entry
     * ("" for none). flag "1" replaces without a back stack entry; any other flag (the callers use
     * "2") adds the change to the back stack so back returns to the previous screen.
     */
    public static void slideFragment(Fragment fragment, String tag, FragmentManager fragmentManager, int containerId, String flag) {
        // An empty or null tag leaves both the fragment and its back stack entry unnamed.
        String name = tag == null || tag.length() == 0 ? null : tag;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(containerId, fragment, name);
        // Only the exact text "1" skips the back stack. A null flag adds an entry.
        if (!"1".equals(flag)) {
            transaction.addToBackStack(name);
        }
        // Does not throw when called after the activity saved its state, but the change may then
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
