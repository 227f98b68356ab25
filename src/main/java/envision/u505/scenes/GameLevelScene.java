/*
 * Scene wrapping a single GameLevelLayer, created fresh each time the scene is built.
 */
package envision.u505.scenes;

import envision.u505.layers.GameLevelLayer;

import org.cocos2d.layers.CCScene;

public class GameLevelScene extends CCScene {

	public GameLevelScene(){
		GameLevelLayer game_level_layer = new GameLevelLayer();
		addChild(game_level_layer);
	}
}
