/*
 * Scene containing a single HighScoreLayer, built fresh each time the scene is constructed.
 */
package envision.u505.scenes;

import envision.u505.layers.HighScoreLayer;

import org.cocos2d.layers.CCScene;

public class HighScoreScene extends CCScene {
	
	public HighScoreScene(){
		HighScoreLayer highScoreLayer = new HighScoreLayer();
		addChild(highScoreLayer);

	}

}
