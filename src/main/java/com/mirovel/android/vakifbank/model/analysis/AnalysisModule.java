/*
 * Lists the analysis panels the app can offer. Each has a title string, an optional screen class,
 * the PanelType checked for permission, and light and dark icons. filterByPermission keeps only
 * the panels that the given permission source marks as shown, in declaration order.
 */
package com.mirovel.android.vakifbank.model.analysis;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.view.screenview.ScreenView;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.view.modules.balanceandincome.BalanceAndIncomeScreen;
import com.mirovel.android.vakifbank.view.modules.lanvino.LanviNoScreen;

import java.util.ArrayList;
import java.util.List;

public enum AnalysisModule {

    PRICE_ANALYSIS(R.string.Kademe_Analizi, LanviNoScreen.class, PanelType.PRICE_ANALYSIS, R.drawable.icon_kademe, R.drawable.icon_kademe_dark),
    /**
     * AKD_ANALYSIS and SETTLEMENT have no screen class, so getScreenClass returns null for them
     * and callers must handle that. AKD_ANALYSIS also reuses the kademe dark icon.
     */
    AKD_ANALYSIS(R.string.Araci_Kurum_Dag_, null, PanelType.AKD, R.drawable.icon_akd, R.drawable.icon_kademe_dark),

    SETTLEMENT(R.string.Takas_Analizi, null, PanelType.FAST_SETTLEMENT, R.drawable.icon_takas, R.drawable.icon_takas_dark),

    BALANCE_INCOME_ANALYSIS(R.string.Bilanco___Gelir, BalanceAndIncomeScreen.class, PanelType.BALANCE_SHEET_AND_INCOME, R.drawable.icon_balance, R.drawable.icon_bilanco_dark),
    ;

    private int darkIconRes;
    private Class<? extends ScreenView> screenClass;
    private PanelType permission;
    private int titleRes;
    private int iconRes;

    /**
     * The parameter order is title, screen, permission, light icon, dark icon. Swapping the two
     * int icon arguments would still compile without any error.
     */
    AnalysisModule(int titleRes, Class<? extends ScreenView> screenClass, PanelType permission, int iconRes, int darkIconRes) {
        this.titleRes = titleRes;
        this.darkIconRes = darkIconRes;
        this.screenClass = screenClass;
        this.permission = permission;
        this.iconRes = iconRes;
    }

    public static List<AnalysisModule> filterByPermission(RalriRa ralriRa) {
        final List<AnalysisModule> modules = new ArrayList<>();

        for (AnalysisModule module : AnalysisModule.values()) {

            final ModulePermission permission = ralriRa.getPermission(module.getPermission());

            // A panel with no permission entry is treated like one marked hidden, so it is left
            // out.
            if (permission == null || !permission.isShow()) {
                continue;
            }

            modules.add(module);
        }

        return modules;
    }

    public Class<? extends ScreenView> getScreenClass() {
        return screenClass;
    }

    public int getDarkIconRes() {
        return darkIconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public PanelType getPermission() {
        return permission;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
