// Stand-in for the share service's link (its library needs Android support libraries that are not
// served here): it holds what the link would carry.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {

	private Uri contentUrl, imageUrl;
	private String contentTitle, contentDescription;

	public Uri getImageUrl() {
		return imageUrl;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public String getContentDescription() {
		return contentDescription;
	}

	public static class Builder {

		private final ShareLinkContent content = new ShareLinkContent();

		public Builder setContentUrl(Uri contentUrl) {
			content.contentUrl = contentUrl;
			return this;
		}

		public Builder setImageUrl(Uri imageUrl) {
			content.imageUrl = imageUrl;
			return this;
		}

		public Builder setContentTitle(String contentTitle) {
			content.contentTitle = contentTitle;
			return this;
		}

		public Builder setContentDescription(String contentDescription) {
			content.contentDescription = contentDescription;
			return this;
		}

		/**
		 * Returns the same object on each call, so later setter calls change it; the SDK's build
		 * makes a new one each time.
		 */
		public ShareLinkContent build() {
			return content;
		}
	}
}
