/*
 * Builds the settings screen: a titled toolbar with back navigation, and a list of every MenuItem2
 * constant drawn by NavigationAdapter. Taps come back as ResourceIdProvider and are cast back to
 * MenuItem2. A screen class takes priority over a url, and an item with neither does nothing when
 * tapped.
 */
package com.mirovel.android.vakifbank.view.modules.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.ResourceIdProvider;
import com.mirovel.android.vakifbank.model.navigation.MenuItem2;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.navigation.NavigationAdapter;

import app.logging.LogFacade;

import java.util.Arrays;

/**
 * The settings menu (toolbar icon 5): licences, alarms, privacy policy, trade settings. An item
 * with a screen opens it with the item's url and title; an item with only a url opens it outside
 * the app.
 */
public class SettingsScreen extends BaseScreenView {

    public SettingsScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);
        setContentView(R.layout.screen_settings);

        MirovelToolbar toolbar = viewById(R.id.screenSettings_mirovelToolbar);
        setupToolbar(toolbar);
        toolbar.setTitle("Ayarlar");
        restoreBackNavigation();

        RecyclerView recyclerView = viewById(R.id.screenSettings_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NavigationAdapter adapter = new NavigationAdapter(this::onItemClick);
        recyclerView.setAdapter(adapter);
        // values() lists every constant in declaration order, so adding a constant adds a row.
        adapter.setItems(Arrays.asList(MenuItem2.values()));
    }

    private void onItemClick(ResourceIdProvider provider) {
        // The cast holds only because the adapter was given MenuItem2 values alone; any other
        // ResourceIdProvider would throw ClassCastException.
        MenuItem2 item = (MenuItem2) provider;
        if (item.getScreenClass() != null) {
            // The target screen gets the url, which may be null, under EXTRAS_URL, and the
            // resolved title string under EXTRAS_TITLE.
            history().goTo(item.getScreenClass())
                    .withExtraString("EXTRAS_URL", item.getUrl())
                    .withExtraString("EXTRAS_TITLE", getString(item.getResourceId()))
                    .commit();
        } else if (item.getUrl() != null && !item.getUrl().isEmpty()) {
            try {
                // If no app can open the url, for example because nothing handles its scheme, the
                // exception is logged and the tap does nothing else.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
            } catch (Exception e) {
                LogFacade.logStackTrace(e);
            }
        }
    }
}
