/*
 * Base for main-screen fragments; each subclass reports its Section.
 */
package com.zenrotia.ui.main;

import androidx.fragment.app.Fragment;

import com.zenrotia.ui.main.MainNavigation.Section;

public abstract class SectionFragment extends Fragment {

    @Section
    public abstract int getSectionType();

}
