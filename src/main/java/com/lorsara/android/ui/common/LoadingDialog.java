/*
 * Shows a full-screen translucent dialog containing an animated loader. The constructor inflates
 * the layout, starts the frame animation, and sizes the dialog window to the display. The instance
 * keeps one Dialog, and show, dismiss and isShowing act on it.
 */
package com.lorsara.android.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorsara.android.R;

/**
 * LoadingDialog displays a loading spinner.
 */
public class LoadingDialog  {
	private Dialog dialog;

	public LoadingDialog(Context context) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent; only the processingLayout subtree is used as the dialog
		// content.
		View v = inflater.inflate(R.layout.dialog_animated_process, null);

		final FrameLayout layoutView = (FrameLayout) v.findViewById(R.id.processingLayout);
		ImageView iv = (ImageView) v.findViewById(R.id.animationImage);
		iv.setBackgroundResource(R.drawable.loader_animation);
		// The cast requires loader_animation to be a frame-animation drawable. The animation is
		// started before the dialog is shown.
		AnimationDrawable frameAnimation = (AnimationDrawable) iv.getBackground();
		frameAnimation.start();
		
		dialog = new Dialog(context, R.style.theme_dialog_translucent);
		dialog.setContentView(layoutView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		Window window = dialog.getWindow(); 
		WindowManager.LayoutParams wlp = window.getAttributes(); 
		window.setGravity(Gravity.CENTER); 
		
		Display d = window.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		d.getSize(size);
		// Display size is in pixels, so the window covers the whole screen.
		wlp.height = size.y;
		wlp.width = size.x;
		
		// The edited attributes are written back so the new size takes effect.
		window.setAttributes(wlp);
	}
	
	public void show() {
		dialog.show();
	}
	
	public void dismiss() {
		dialog.dismiss();
	}
	
	public boolean isShowing() {
		return dialog.isShowing();
	}
}
