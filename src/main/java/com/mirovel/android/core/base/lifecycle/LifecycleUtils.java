package com.mirovel.android.core.base.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.logging.LogFacade;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class LifecycleUtils {

    /**
     * Cached application-wide provider, created lazily on first use.
     */
    private static WeakReference<VisibilityProvider> defaultProvider;

    /**
     * If given owner already implements VisibilityProvider, then cast it and use it directly. If not, then create a new
     * lifecycle observer and add it to given owner's observer list.
     * @param lifecycleOwner LifecycleOwner to be checked for visibility provider
     * @return Returns a WeakReference of VisibilityProvider
     */
    private static WeakReference<VisibilityProvider> providerFor(LifecycleOwner lifecycleOwner) {
        // If lifecycle owner is visibility provider, then use it as it is
        if (lifecycleOwner instanceof VisibilityProvider) {
            return new WeakReference<VisibilityProvider>((VisibilityProvider) lifecycleOwner);
        }

        // If not, create a default lifecycle observer and add it to lifecycle state list
        BasicLifecycleObserver prov = new BasicLifecycleObserver(lifecycleOwner.getClass().getSimpleName());
        // Registers the observer so it receives the owner's events. The returned weak reference
        // holds nothing, so the lifecycle's observer list keeps it alive.
        lifecycleOwner.getLifecycle().addObserver(prov);
        return new WeakReference<VisibilityProvider>(prov);
    }

    /**
     * Depending on given lifecycle owner instance, returns some VisibilityProvider objects.
     * @param originalObj LifecycleOwner to be checked for VisibilityProviders
     * @return A set of visibility providers. If the given owner object (e.g. an Activity) is already a VisibilityProvider,
     * then use it directly. If not, create a default lifecycle observer and add it to owner's observer list.
     */
    public static Set<WeakReference<VisibilityProvider>> getProviders(LifecycleOwner originalObj) {
        Set<WeakReference<VisibilityProvider>> providerSet = new HashSet<>();

        try {
            // If it's a ProcessLifecycleOwner, then use default provider
            if (originalObj instanceof ProcessLifecycleOwner) {
                providerSet.add(getDefaultProvider());
            }
            // If it's an Activity, provide the activity as visibility provider.
            // To handle application visibility, also provide default application-wide visibility provider.
            else if (originalObj instanceof Activity) {
                providerSet.add(providerFor(originalObj));
                providerSet.add(getDefaultProvider());
            }
            // If it's a Fragment, provide the fragment and the lifecycle owner it exposes.
            // To handle application visibility, also provide default application-wide visibility provider.
            else if (originalObj instanceof Fragment) {
                providerSet.add(providerFor(originalObj));
                // Also adds a provider for the lifecycle owner that the fragment exposes.
                providerSet.add(providerFor(((Fragment)originalObj).getViewLifecycleOwner()));
                providerSet.add(getDefaultProvider());
            }
            // If it's ParentActivityProvider, then find its parent and provide both the provider and its parent.
            // To handle application visibility, also provide default application-wide visibility provider.
            else if (originalObj instanceof ParentActivityProvider) {
                providerSet.add(providerFor(originalObj));
                Activity parent = ((ParentActivityProvider)originalObj).getParentActivity();
                // The parent is added only when it is itself a LifecycleOwner.
                if (parent instanceof LifecycleOwner) {
                    providerSet.add(providerFor((LifecycleOwner)parent));
                }
                providerSet.add(getDefaultProvider());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An owner of none of the handled kinds yields an empty set.
        return providerSet;
    }

    /**
     * Generate and return a static visibility provider object for the whole application.
     * @return A static visibility provider object for the whole application.
     */
    public static WeakReference<VisibilityProvider> getDefaultProvider() {
        // Not synchronized, so callers are expected to use this from one thread, such as the main
        // thread.
        if(defaultProvider == null) {
            defaultProvider = providerFor(ProcessLifecycleOwner.get());
        }
        return defaultProvider;
    }

    /**
     * Returns true when every provider that is still referenced is visible; cleared references are skipped.
     */
    public static boolean isVisible(Set<WeakReference<VisibilityProvider>> providers) {
        // A null set counts as not visible, while an empty set, or one whose references are all
        // cleared, counts as visible.
        if (providers == null) {
            return false;
        }

        LogFacade.debug("LifecycleUtils", (Object) ("Number of lifecyclestateproviders: " + providers.size()));
        boolean allVisible = true;
        for (WeakReference<VisibilityProvider> prov: providers) {
            VisibilityProvider provider = prov.get();
            if (provider != null) {
                if (provider instanceof BasicLifecycleObserver) {
                    LogFacade.info("LifecycleUtils", "Provider: " + ((BasicLifecycleObserver)provider).getName() + " - isVisible: "+provider.isVisibleToUser());
                } else {
                    LogFacade.info("LifecycleUtils", "Provider: " + provider.getClass().getSimpleName() + " - isVisible: "+provider.isVisibleToUser());
                }
                // Once any live provider reports invisible, allVisible stays false for the rest of
                // the loop.
                if (allVisible && provider.isVisibleToUser()) {
                    allVisible = true;
                }
                else {
                    allVisible = false;
                }
            }
        }

        return allVisible;
    }
}
