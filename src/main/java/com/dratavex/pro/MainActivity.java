/*
 * Hosts a Unity player view as the activity's content and forwards input, focus, configuration and
 * lifecycle events to it. Unity's pause and resume are paired with the matching HGSDK calls.
 * onCreate builds the player, stores the instance in a static field, passes a number from
 * NativeLibLoader to the static HGExeAd, and schedules a floating popup. Unity-side code sends
 * command strings to ShowMsg, which posts the work to the UI thread through the stored activity,
 * so ShowMsg must not run before onCreate has. When a rewarded video finishes, ExeSpin sends a
 * message back into Unity.
 */
package com.dratavex.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.hgsdk.floatview.FloatPopup;
import com.hgsdk.floatview.HGPopDlg;
import com.hgsdk.floatview.Util;
import com.hgsdk.until.HGExeAd;
import com.hgsdk.until.HGExitCallback;
import com.hgsdk.until.HGSDK;
import com.hgsdk.until.ad.HGMovie;
import com.hgsdk.until.ad.HGMovieCallback;
import com.obreria.dwlymnq.vivo.NativeLibLoader;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends Activity implements FloatPopup.OnClickListener {
	
	protected UnityPlayer mUnityPlayer; //Unity播放器视图
	/**
	 * Set in onCreate and read by the static ShowMsg; it holds the most recently created instance.
	 */
	private static MainActivity m_activity; //定义一个MainActivity对象
	
	/**
	 * Static so that the runnables inside ShowMsg can reach it; it is created in onCreate and
	 * released in onDestroy.
	 */
	static HGExeAd exeAd;// 广告
	
	@Override
    public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_MULTIPLE events are injected here; ordinary down and up events fall through
		// to onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
	
	// Pass any configuration change to the unity player
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }
    //游戏生命周期开始
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// A window feature must be requested before any content is set, so this step comes first.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	super.onCreate(savedInstanceState);
    	getWindow().setFormat(PixelFormat.RGBX_8888);
    	// Every forwarding method below uses this reference, so it must be assigned before any
    	// event or lifecycle callback reaches them.
    	mUnityPlayer = new CUnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
		m_activity = this;
		
		// This is 0 when the native library fails to load, and HGExeAd.init then receives that 0.
		int num = NativeLibLoader.getNum();
		
		exeAd = new HGExeAd();
		exeAd.init(this, num);
		initPopup();
    }
    
    private void initPopup() {
		Util.setContext(this);
		// 2秒后显示悬浮窗
		// The Handler is created on the UI thread here, so the popup is shown on that thread 2000
		// ms later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				FloatPopup.getInstance().show();
			}
		}, 2000);
	}
	
    @Override
    public void onXfqClick() {

		// Runs when the floating popup is tapped and opens a new dialog on each tap.
		new HGPopDlg(this).show();
	}
    // 结束
    @Override
    protected void onDestroy ()
    {
        // The Unity player is shut down before the activity's own teardown runs.
        mUnityPlayer.quit();
        super.onDestroy();
        // exeAd is static and is set only in onCreate, so it is checked before being released.
        if(exeAd != null){
			exeAd.onDestroy();
		}
    }
    //外设运动事件传递给unity
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }
    //按键抬起事件传递给unity
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
    //手机内部内存过低回调
    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
    }
    @Override
    protected void onNewIntent(Intent intent)
    {
        // Replace the current intent with the newly received one.
        setIntent(intent);
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        HGSDK.sdkPause(MainActivity.this);
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        HGSDK.sdkResume(MainActivity.this);
    }
    @Override
    public void onTrimMemory(final int level)
    {
        super.onTrimMemory(level);
    }
    //屏幕单击事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    
        return mUnityPlayer.injectEvent(event);
    }
    //手机Back键事件监听，屏蔽
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	// The Back key is consumed here and never reaches Unity or the default handler, so Back
    	// does not close the activity.
    	if(keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}
    	return super.onKeyDown(keyCode, event);
    }
    //窗体聚焦时间监听
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
    
    /**
     * Matches exact, case-sensitive strings: "exit", "spin", and six native-ad names such as
     * "Unlock" and "Upgrade". "more" and any unknown string do nothing. A null msg throws at
     * equals.
     */
    public static void ShowMsg(String msg)
    {
    	if(msg.equals("exit")){
    	
    		m_activity.runOnUiThread(new Runnable() {
    			
    			@Override
    			public void run() {
    				//弹框
    				HGSDK.sdkExit(m_activity, new HGExitCallback() {
						
						@Override
						public void onExitSuccess() {
							// finish followed by System.exit ends the whole process, not only this
							// activity.
							m_activity.finish();
							System.exit(0);
						}
						
						@Override
						public void onExitFail() {
						}
					});
    			
    			}
    		});
    		
    	}else if(msg.equals("more")){
    		// 不做处理
    	}else if(msg.equals("spin")){
    		//广告礼包领取
    		m_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					
					// The reward is granted only through onVideoPlayComplete, so pressing cancel
					// or closing the video early gives nothing.
					new AlertDialog.Builder(m_activity)
			        .setTitle("领取奖励")
			        .setMessage("观看视频领取奖励？")
			        .setNegativeButton("取消", null)//不做任何操作
			        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							//激励视频
							new HGMovie().create(m_activity, new HGMovieCallback() {
								
								// 视频播放完成，发放奖励
								@Override
								public void onVideoPlayComplete() {
									m_activity.ExeSpin();
								}
								
								// 其他方法均不处理
								@Override
								public void onVideoPlayClose() {
								}
								
								@Override
								public void onVideoPlayError() {
								}
								
								@Override
								public void onVideoPlayStart() {
								}
								
								@Override
								public void onLandingPageOpen() {
								}
								
								@Override
								public void onLandingPageClose() {
								}
								
								@Override
								public void onFrequency() {
								}
								
								@Override
								public void onAdSuccess() {
								}
								
								@Override
								public void onAdFailed() {
								}
								
								@Override
								public void onAdClick() {
								}
							});
						}
					}).show();
				}
			});
    			
    	}
    	//原生广告
    	else if(msg.equals("task")){
    		
    		m_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Each ad command loads a native ad for its matching exeAd field, and this
					// runs on the UI thread.
					exeAd.loadNative(exeAd.raAdTask);
				}
			});
    		
    	}else if(msg.equals("setting")){
    		
    		m_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					exeAd.loadNative(exeAd.raAdSetting);
				}
			});
    		
    	}else if(msg.equals("Unlock")){
    		
    		m_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					exeAd.loadNative(exeAd.raAdUnlock);
				}
			});
    		
    	}else if(msg.equals("Upgrade")){
    		
    		m_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					exeAd.loadNative(exeAd.raAdUpgrade);
				}
			});
    		
    	}else if(msg.equals("night")){
    		
    		m_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					exeAd.loadNative(exeAd.raAdNight);
				}
			});
    		
    	}
    	else if(msg.equals("touch")){
    		
    		m_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					exeAd.loadNative(exeAd.raAdTouch);
				}
			});
    		
    	}
    	
		
	}
       
    public void ExeSpin()
    {
     	// Calls the method exeSpin on the Unity GameObject named DailySpin with an empty argument.
     	UnityPlayer.UnitySendMessage("DailySpin","exeSpin","");
    }
}
