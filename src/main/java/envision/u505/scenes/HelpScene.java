/*
 * Scene holding one HelpLayer, built when the scene is created.
 */
package envision.u505.scenes;

import com.teldavik.u505.HelpLayer;

import org.cocos2d.layers.CCScene;

public class HelpScene extends CCScene {
	
	public HelpScene(){
		HelpLayer helplayer = new HelpLayer();
		addChild(helplayer);
	}

}
