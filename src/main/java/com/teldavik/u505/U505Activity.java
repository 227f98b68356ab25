package com.teldavik.u505;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.envisionstudios.u505.R;
import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;

import envision.u505.scenes.SplashScene;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The game's Activity: puts the engine's view under the game's views, loads the saved settings and
 * the run mode, then shows the splash.
 */
public class U505Activity extends Activity {

	/**
	 * The engine's view, child 0 of relativeLayout1
	 */
	CCGLSurfaceView glSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCDirector.theApp = this;
		setContentView(R.layout.main);

		glSurfaceView = new CCGLSurfaceView(this);
		RelativeLayout container = (RelativeLayout) findViewById(R.id.relativeLayout1);
		container.addView(glSurfaceView, 0);
		CCDirector.sharedDirector().attachInView(glSurfaceView);

		// The run mode must be known before the first sharedManager call, which reads its cell file.
		GameSettings.getObject(this);
		GameSettings.sharedSettings().setDeviceMode();
		GameManager.sharedManager();

		CCDirector.sharedDirector().runWithScene(new SplashScene());
	}

	@Override
	protected void onDestroy() {
		CCDirector.sharedDirector().end();
		super.onDestroy();
	}
}
