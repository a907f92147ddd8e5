// Stand-in for the HG ad SDK.
package com.hgsdk.until.ad;

public interface HGMovieCallback {
	void onVideoPlayComplete();

	void onVideoPlayClose();

	void onVideoPlayError();

	void onVideoPlayStart();

	void onLandingPageOpen();

	void onLandingPageClose();

	void onFrequency();

	void onAdSuccess();

	void onAdFailed();

	void onAdClick();
}
