// Stand-in for the HG ad SDK.
package com.hgsdk.until;

public interface HGExitCallback {
	void onExitSuccess();

	void onExitFail();
}
