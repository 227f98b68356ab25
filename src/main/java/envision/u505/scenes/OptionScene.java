/*
 * Scene whose only child is an OptionLayer created in its constructor.
 */
package envision.u505.scenes;

import envision.u505.layers.OptionLayer;

import org.cocos2d.layers.CCScene;

public class OptionScene extends CCScene {

	public OptionScene(){
		OptionLayer optionlayer = new OptionLayer();
		addChild(optionlayer);
	}
	
}
