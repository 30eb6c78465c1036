/*
 * Connects a LicenseList to a ListView, one row per LicenseInfo showing its description, start
 * date and end date. setLicenses replaces every row and notifies the list. getView reuses recycled
 * rows through a LicenseViewHolder kept in the view tag, and that holder writes the texts for each
 * position.
 */
package com.mirovel.android.vakifbank.view.modules.license;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.vakifbank.R;

import app.util.StringUtils;
import license.list.LicenseInfo;
import license.list.LicenseList;

public class LicenseListAdapter extends ArrayAdapter<LicenseInfo> {

    private LayoutInflater inflater;

    public LicenseListAdapter(Context context) {
        // Resource id 0 is passed because getView is overridden and inflates the row layout
        // itself.
        super(context, 0);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Lisans başlıklarını günceller
     */
    public void setLicenses(LicenseList licenseList) {
        clear();
        // Items are added in the list's order. An empty collection leaves the adapter empty after
        // the clear above.
        addAll(licenseList.getLicenses());
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LicenseViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_license_list, parent, false);
            viewHolder = new LicenseViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already holds its holder in the tag. bindLicense rewrites all three
            // texts, so nothing from the row's earlier position stays visible.
            viewHolder = (LicenseViewHolder) convertView.getTag();
        }
        viewHolder.bindLicense(getItem(position));

        return convertView;
    }

    protected static class LicenseViewHolder {

        @BindView(R.id.rowLicenseList_textView_license) TextView textView_license;
        @BindView(R.id.rowLicenseList_textView_licenseStartDate) TextView textView_licenseStartDate;
        @BindView(R.id.rowLicenseList_textView_licenseEndDate) TextView textView_licenseEndDate;
        @BindView(R.id.rowLicenseList_linearLayout_startEndDateContainer) LinearLayout linearLayout_startEndDateContainer;

        protected LicenseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Reachable from getView even though it is private, because the holder is nested inside
         * the adapter.
         */
        private void bindLicense(LicenseInfo licenseInfo) {
            textView_license.setText(licenseInfo.getDescription());

            // A start date that StringUtils.isNotEmpty rejects is shown as a dash. The
            // CharSequence cast selects that overload of isNotEmpty.
            String startDateText = StringUtils.isNotEmpty((CharSequence) licenseInfo.getStartDate()) ?
                    licenseInfo.getStartDate() : "-";

            String endDateText = StringUtils.isNotEmpty((CharSequence) licenseInfo.getEndDate()) ?
                    licenseInfo.getEndDate() : "-";

            textView_licenseStartDate.setText(startDateText);
            textView_licenseEndDate.setText(endDateText);
        }
    }
}
