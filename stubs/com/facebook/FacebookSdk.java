// Stand-in for the share service's SDK (its library needs Android support libraries that are not
// served here): there is no account and no network, so there is nothing to set up.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

	public static void sdkInitialize(Context context) {
	}
}
