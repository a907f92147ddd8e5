// Stand-in for the HG ad SDK, which can't be had here.
package com.hgsdk.until;

public interface HGExitCallback {
	void onExitSuccess();

	void onExitFail();
}
