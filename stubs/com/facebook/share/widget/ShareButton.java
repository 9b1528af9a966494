// Stand-in for the share service's button (its library needs Android support libraries that are not
// served here): a Button that layouts inflate and that keeps the link it would share; no dialog.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.share.model.ShareLinkContent;

public class ShareButton extends Button {

	private ShareLinkContent shareContent;

	public ShareButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShareLinkContent getShareContent() {
		return shareContent;
	}

	public void setShareContent(ShareLinkContent shareContent) {
		this.shareContent = shareContent;
	}
}
