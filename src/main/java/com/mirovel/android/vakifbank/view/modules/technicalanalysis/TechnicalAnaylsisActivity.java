/*
 * Activity that opens TradingViewScreen as its first screen with its own extras, and leaves back
 * handling to the base class.
 */
package com.mirovel.android.vakifbank.view.modules.technicalanalysis;

import android.os.Bundle;

import com.mirovel.android.vakifbank.view.base.ThemedNotificationActivity;

public class TechnicalAnaylsisActivity extends ThemedNotificationActivity {
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreateScreen(Bundle extras)
	{
		history().goTo(TradingViewScreen.class).withExtras(extras).commit();
	}
}
