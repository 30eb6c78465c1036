/*
 * Immutable description of a page from which PagerBuilder builds fragments; fields are stored as
 * given.
 */
package com.mirovel.android.core3.view.fragment.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * One page of a PagerBuilder: its id, title, fragment class and the fragment's arguments.
 */
public class PagerItem {

    private final String id;
    private final String title;
    private final Class<? extends Fragment> fragmentClass;
    private final Bundle arguments;

    private PagerItem(String id, String title, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        this.id = id;
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }

    public static PagerItem create(String id, String title, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        return new PagerItem(id, title, fragmentClass, arguments);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Called each time the pager needs the page, so every call yields a new fragment with this
     * item's arguments. fragmentClass needs an accessible no-argument constructor, and any
     * failure, including an exception thrown by that constructor, becomes an IllegalStateException
     * naming the class.
     */
    Fragment newFragment() {
        try {
            Fragment fragment = fragmentClass.newInstance();
            fragment.setArguments(arguments);
            return fragment;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + fragmentClass, e);
        }
    }
}
