/*
 * A UnityPlayer subclass that adds nothing; its one constructor hands the context straight to
 * UnityPlayer.
 */
package com.dratavex.pro;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

/** The game's own player view, which MainActivity sets as its content. */
public class CUnityPlayer extends UnityPlayer {

	public CUnityPlayer(Context context) {
		super(context);
	}
}
