/*
 * Scene whose only content is a newly built AboutLayer.
 */
package envision.u505.scenes;

import envision.u505.layers.AboutLayer;

import org.cocos2d.layers.CCScene;

public class AboutScene extends CCScene {
	
	public AboutScene(){
		AboutLayer layer = new AboutLayer();
		addChild(layer);
	}
	
}
