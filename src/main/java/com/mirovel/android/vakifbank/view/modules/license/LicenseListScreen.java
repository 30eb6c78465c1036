/*
 * Builds the license screen. It inflates and binds the layout, sets up the toolbar with back
 * navigation, adds a footer text under the license list and starts loading licenses through a
 * LicenseController. The controller reports back through the listener field. A successful load
 * fills the adapter and may fill the footer, while failure and error keep whatever rows were shown
 * before. Pull-to-refresh runs the same request again through the same controller and listener.
 */
package com.mirovel.android.vakifbank.view.modules.license;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

import cv.RefreshLayout;
import cv.StateLayout;

import app.mirovel.core.MirovelCore;
import app.http.request.body.UploadSnapshot;
import app.http.request.body.ResponseInfo;
import license.list.LicenseController;
import license.list.LicenseList;
import license.list.LicenseListener;

/**
 * Lisans bilgilerini gösteren screen. Verileri
 * {@link LicenseController LicenseController} sınıfından alır.
 */
public class LicenseListScreen extends BaseScreenView {


    @BindView(R.id.screenLicenseList_toolbar) MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenLicenseList_listView) ListView listView;
    @BindView(R.id.screenLicenseList_stateLayout) StateLayout stateLayout;
    @BindView(R.id.screenLicenseList_refreshLayout) RefreshLayout refreshLayout;

    private LicenseListAdapter adapter;
    private LicenseController presenter;
    /**
     * Field initialisers run before the constructor body, so this listener already exists when the
     * controller is created with it.
     */
    private LicenseListener listener = new LicenseListener() {

        @Override
        public void onFailure(UploadSnapshot uploadSnapshot) {
            refreshLayout.setRefreshing(false);
            stateLayout.showContent();
        }

        @Override
        public void onError(ResponseInfo responseInfo, String errorMessage) {
            refreshLayout.setRefreshing(false);
            stateLayout.showContent();
        }

        @Override
        public void onSuccess(LicenseList licenseList) {
            adapter.setLicenses(licenseList);
            // An empty text leaves the footer with whatever the layout gave it. Otherwise the
            // footer shows the list's text directly followed by the translated label_desc_license
            // label, with no separator added.
            if (!licenseList.getText().isEmpty())
                descriptionView.setText(licenseList.getText() +
                        MirovelCore.getLabelData().getLabels().translateDefault("label_desc_license"));

            refreshLayout.setRefreshing(false);
            stateLayout.showContent();
        }
    };

    private TextView descriptionView;
    private View warningView;

    public LicenseListScreen(ScreenProperties properties, Bundle arguments) {
        super(properties, arguments);

        // The bound fields used below are read only after this call.
        setContentAndBind(R.layout.screen_license_list);
        setupToolbar(mirovelToolbar);
        mirovelToolbar.setTitle(R.string.Lisans_Bilgileri);
        restoreBackNavigation();

        // Inflated with the list as parent but not attached, so its layout parameters suit the
        // list. It is then added as a footer, not as a child.
        warningView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_license_list_warning, listView, false);

        descriptionView = (TextView) warningView
                .findViewById(R.id.layoutLicenseListWarning_textView);

        // Added before setAdapter, an order that older Android releases required for list footers.
        listView.addFooterView(warningView);

        adapter = new LicenseListAdapter(getContext());
        listView.setAdapter(adapter);

        // The lambda reads presenter when a refresh happens, not when it is created, so assigning
        // the field two lines later is enough.
        refreshLayout.setOnRefreshListener(() -> presenter.execute());

        presenter = LicenseController.create(listener);
        // The progress state stays until a callback calls showContent. Every callback ends it.
        stateLayout.showProgress();
        presenter.execute();
    }
}
